package net.lantanex.warborncore.mixin;

import it.crystalnest.prometheus.api.FireManager;
import it.crystalnest.prometheus.api.type.FireTyped;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Makes the second {@code hasEffect} check in {@code effectChangeHeartType} report true while the
 * player burns in soul fire, so the matching heart type is shown.
 */
@Mixin(targets = "net.warphan.iss_magicfromtheeast.events.MFTEClientEvent", remap = false)
public class SoulFireHeartTypeMixin {

    /**
     * ordinal = 1 picks only the second hasEffect call in the method, and require = 0 lets the
     * game keep loading if that call is not found.
     */
    @Redirect(
            method = "effectChangeHeartType",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/player/Player;hasEffect(Lnet/minecraft/core/Holder;)Z", ordinal = 1),
            require = 0, remap = false)
    private static boolean wsc$soulFireShowsSoulHeart(Player player, Holder<MobEffect> effectHolder) {
        // The cast assumes the player implements FireTyped at runtime; if it does not, this throws
        // ClassCastException.
        if (FireManager.SOUL_FIRE_TYPE.equals(((FireTyped) player).getFireType())) {
            return true;
        }
        // Otherwise keeps the original check, so the effect on its own still counts.
        return player.hasEffect(effectHolder);
    }
}
