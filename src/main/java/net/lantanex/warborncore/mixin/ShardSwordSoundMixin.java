/*
 * Replaces both cast sounds of the shard sword spell with blood school sounds.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.registries.SoundRegistry;

import java.util.Optional;

import net.minecraft.sounds.SoundEvent;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 把 Shard Sword 的施法音效替换为血系音效（castStart=BLOOD_CAST，
 * castFinish=BLOOD_EXPLOSION）。require=0：目标方法未命中时静默跳过。
 */
@Mixin(targets = "net.hazen.hazennstuff.Spells.Schools.Nature.ShardSwordSpell", remap = false)
public class ShardSwordSoundMixin {

    @Inject(method = "getCastStartSound", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void wsc$bloodCastStartSound(CallbackInfoReturnable<Optional<SoundEvent>> cir) {
        // On this cancellable HEAD injection, setting the value skips the original method, so its
        // own sound is never looked up. The registry entry is resolved on every call.
        cir.setReturnValue(Optional.of(SoundRegistry.BLOOD_CAST.get()));
    }

    @Inject(method = "getCastFinishSound", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void wsc$bloodCastFinishSound(CallbackInfoReturnable<Optional<SoundEvent>> cir) {
        // The finish sound uses the same pattern and becomes BLOOD_EXPLOSION.
        cir.setReturnValue(Optional.of(SoundRegistry.BLOOD_EXPLOSION.get()));
    }
}
