// Stand-in for Iron's Spells' FireballRenderer: renders a fireball at a given scale.
package io.redspace.ironsspellbooks.entity.spells.fireball;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class FireballRenderer extends EntityRenderer<Entity> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "textures/entity/fireball/fire.png");
    /**
     * Only stored: with no render override nothing draws the fireball, unlike Iron's Spells'
     * renderer.
     */
    public final float scale;

    public FireballRenderer(EntityRendererProvider.Context context, float scale) {
        super(context);
        this.scale = scale;
    }

    @Override
    public ResourceLocation getTextureLocation(Entity entity) {
        return TEXTURE;
    }
}
