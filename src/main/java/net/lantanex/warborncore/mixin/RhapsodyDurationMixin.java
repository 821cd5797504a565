/*
 * Forces the rhapsody spell's duration to a fixed value after the original getDuration returns.
 */
package net.lantanex.warborncore.mixin;

import net.alshanex.tunes_n_tomes.spells.RhapsodySpell;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** Tunes&Tomes RhapsodySpell: getDuration 改为固定 600t(30s)。 */
@Mixin(value = RhapsodySpell.class, remap = false)
public class RhapsodyDurationMixin {

    @Inject(method = "getDuration", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
    private void wsc$fixedDuration(CallbackInfoReturnable<Integer> cir) {
        // 600 ticks is 30 seconds at 20 ticks per second, and the spell level no longer changes
        // it.
        cir.setReturnValue(600);
    }
}
