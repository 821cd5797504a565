package net.lantanex.warborncore.event;

import io.redspace.ironsspellbooks.item.curios.CurioBaseItem;

import it.crystalnest.prometheus.api.FireManager;
import it.crystalnest.prometheus.api.type.FireTyped;

import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.warphan.iss_magicfromtheeast.registries.MFTEItemRegistries;

public class SoulwardRingHandler {

    private SoulwardRingHandler() {}

    /**
     * Cancels burning damage taken while the entity burns with Prometheus soul fire and wears the
     * soulward ring. Other damage, other fire and entities without the ring are untouched.
     */
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        // Checked first, so the ring's classes are never touched without their mod.
        if (!ModList.get().isLoaded("iss_magicfromtheeast")) return;
        if (!event.getSource().is(DamageTypes.ON_FIRE) && !event.getSource().is(DamageTypes.IN_FIRE)) return;
        LivingEntity entity = event.getEntity();
        if (!FireManager.SOUL_FIRE_TYPE.equals(((FireTyped) entity).getFireType())) return;
        if (((CurioBaseItem) MFTEItemRegistries.SOULWARD_RING.get()).isEquippedBy(entity)) {
            event.setCanceled(true);
        }
    }
}
