/*
 * Registers the magic circle entity renderer during the client renderer registration event.
 */
package net.lantanex.warborncore.magiccircles.events;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.lantanex.warborncore.magiccircles.entity.MagicCircleEntityRenderer;
import net.lantanex.warborncore.magiccircles.registry.ModEntities;

public class ModEvents {

    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // Stores the resolved entity type in CACHED_MAGIC_CIRCLE first, so this registration and
        // any reader of that field share one instance.
        ModEntities.CACHED_MAGIC_CIRCLE = ModEntities.MAGIC_CIRCLE.get();
        event.registerEntityRenderer(ModEntities.CACHED_MAGIC_CIRCLE, MagicCircleEntityRenderer::new);
    }
}
