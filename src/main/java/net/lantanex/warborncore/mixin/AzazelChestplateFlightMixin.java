package net.lantanex.warborncore.mixin;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Disables the Azazel armor's elytra flight by making {@code canElytraFly}
 * always return {@code false}, and suppresses the matching tooltip line.
 *
 * <p>Both injections use {@code require = 0}, so they no-op instead of
 * failing when the target is not found.
 */
@Mixin(targets = "com.benji.netherman.common.item.AzazelArmorItem", remap = false)
public class AzazelChestplateFlightMixin {

    /**
     * Set at HEAD, so the original method body never runs for any stack or entity.
     */
    @Inject(method = "canElytraFly", at = @At("HEAD"), cancellable = true,
            require = 0, remap = false)
    private void wsc$disableFlight(ItemStack stack,
                                   LivingEntity entity,
                                   CallbackInfoReturnable<Boolean> cir) {
        // Item no longer allows elytra flight.
        cir.setReturnValue(false);
    }

    /**
     * Skips the fifth {@code List.add} call in {@code appendHoverText},
     * hiding that tooltip line.
     */
    @Redirect(
            method = "appendHoverText",
            require = 0,
            remap = false,
            at = @At(value = "INVOKE", target = "Ljava/util/List;add(Ljava/lang/Object;)Z", ordinal = 4))
    private boolean wsc$hideBoostTooltip(List<Component> tooltip, Object component) {
        // Returning false skips the add. Ordinal 4 is zero-based, so it targets the fifth add; if
        // the add order in appendHoverText shifts, a different line is hidden.
        return false;
    }
}
