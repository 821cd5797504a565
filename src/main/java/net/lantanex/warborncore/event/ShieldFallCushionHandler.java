/*
 * Softens a player's landing on spell shield entities by moving part of the fall damage onto the
 * shields. It estimates the fall damage from distance and multiplier and looks for shields in a
 * small box at the player's feet. If any are found, it cuts the player's damage multiplier and
 * damages every shield found.
 */
package net.lantanex.warborncore.event;

import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;

import java.util.List;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.event.entity.living.LivingFallEvent;

public class ShieldFallCushionHandler {

    /**
     * Static handler only, never instantiated.
     */
    private ShieldFallCushionHandler() {}

    public static void onLivingFall(LivingFallEvent event) {
        if (!(event.getEntity() instanceof Player player)) return;

        // Everything up to 3 blocks is free. A 10-block fall with multiplier 1 gives ceil(7) × 1 =
        // 7, and a 3.5-block fall gives ceil(0.5) = 1.
        float fallDamage = (float) Math.ceil(event.getDistance() - 3f) * event.getDamageMultiplier();
        // Falls too short to hurt stop here, so no shield is damaged by a safe landing.
        if (fallDamage <= 0) return;

        // Look for spell shields just below the player's feet.
        double x = player.position().x, y = player.position().y, z = player.position().z;
        // The box is one block wide, reaching half a block below the feet and 0.1 above them.
        AABB box = new AABB(x - 0.5, y - 0.5, z - 0.5, x + 0.5, y + 0.1, z + 0.5);
        List<AbstractShieldEntity> shields =
                player.level().getEntitiesOfClass(AbstractShieldEntity.class, box);
        if (shields.isEmpty()) return;

        // The player takes 30% of the fall damage; each shield takes double the full amount.
        event.setDamageMultiplier(event.getDamageMultiplier() * 0.3f);

        DamageSource fallSource = player.damageSources().fall();
        for (AbstractShieldEntity shield : shields) {
            // The shield damage uses fallDamage from before the multiplier cut: 7 becomes 14 on
            // each shield, and there is no cap on how many shields are hit.
            shield.takeDamage(fallSource, fallDamage * 2f, player.position());
        }
    }
}
