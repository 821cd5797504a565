/*
 * Turns a mob effect instance into soul fire on the entity, lasting the effect's duration in
 * seconds. It returns true only when the fire was applied, so the caller can tell whether the
 * replacement took place.
 */
package net.lantanex.warborncore.event;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;

import it.crystalnest.prometheus.api.FireManager;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.warphan.iss_magicfromtheeast.registries.MFTEItemRegistries;

public class SoulFireHandler {

    /**
     * Static helper only, never instantiated.
     */
    private SoulFireHandler() {}

    public static boolean replaceSoulburnWithFire(LivingEntity entity, MobEffectInstance effect) {
        if (!entity.canBeAffected(effect)) {
            // Entities that would reject the effect are not set alight either.
            return false;
        }

        if (((CurioBaseItem) MFTEItemRegistries.SOULWARD_RING.get()).isEquippedBy(entity)) {
            // An entity with the soulward ring equipped is spared the fire.
            return false;
        }

        int durationTicks = effect.getDuration();
        // At 20 ticks per second, a 100-tick effect becomes 5.0 seconds of fire.
        float durationSeconds = durationTicks / 20.0f;

        FireManager.setOnFire(entity, durationSeconds, FireManager.SOUL_FIRE_TYPE);
        return true;
    }
}
