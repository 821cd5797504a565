/*
 * Overrides two values of the piercing solo spell after the originals are computed: the radius
 * becomes 8.0 and the damage 4.0 at every spell level.
 */
package net.lantanex.warborncore.mixin;

import net.alshanex.tunes_n_tomes.spells.PiercingSoloSpell;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tunes&Tomes PiercingSoloSpell: 半径固定为 8 格、伤害固定为 4。
 */
@Mixin(value = PiercingSoloSpell.class, remap = false)
public class PiercingSoloOverrideMixin {

    @Inject(method = "getRadius", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
    private void wsc$capRadius(CallbackInfoReturnable<Double> cir) {
        // The original radius is computed and then discarded, so any level-based scaling in it has
        // no effect.
        cir.setReturnValue(8.0D);
    }

    @Inject(method = "getDamage", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
    private void wsc$flatDamage(int level, LivingEntity entity, CallbackInfoReturnable<Float> cir) {
        // The level and entity parameters are ignored, so a level 1 cast and a level 10 cast both
        // deal 4.0.
        cir.setReturnValue(4.0F);
    }
}
