/*
 * Renders fireball entities through the spellbook library's fireball renderer, passing a fixed
 * 0.5f as its second constructor argument.
 */
package net.lantanex.warborncore.client.render;

import io.redspace.ironsspellbooks.entity.spells.fireball.FireballRenderer;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

public class ReplacedMediumFireballRenderer extends FireballRenderer {
    public ReplacedMediumFireballRenderer(EntityRendererProvider.Context context) {
        super(context, 0.5f);
    }
}
