package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales every spell's cooldown by 1.5 at the read site
 * ({@code getSpellCooldown()}), leaving the stored base value untouched.
 */
@Mixin(value = AbstractSpell.class, remap = false)
public class AbstractSpellCooldownMixin {

    /**
     * Runs at RETURN, so it scales the final value. For example, 20 becomes 30, and 15 becomes
     * 22.5, which Math.round turns into 23.
     */
    @Inject(method = "getSpellCooldown", at = @At("RETURN"), cancellable = true, remap = false)
    private void wsc$scaleCooldown(CallbackInfoReturnable<Integer> cir) {
        // 1.5× multiplier, rounded rather than truncated.
        cir.setReturnValue((int) Math.round(cir.getReturnValueI() * 1.5));
    }
}
