/*
 * Replaces the fireball's trail particles with a trail emitter. On the client, the injected
 * trailParticles ticks a per-instance emitter. The callback passed to it adds one trail particle
 * at each emitted position unless the projectile is burning.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball;

import net.mehvahdjukaar.amendments.common.ProjectileStats;
import net.mehvahdjukaar.amendments.reg.ModRegistry;
import net.mehvahdjukaar.moonlight.api.entity.ParticleTrailEmitter;
import net.minecraft.core.particles.ParticleOptions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 接管 Iron's MagicFireball 的 trailParticles：客户端上用 Amendments 的火球轨迹发射器
 * 画 FIREBALL_TRAIL_PARTICLE（仅在弹体未着火时），并取消原方法。
 *
 * <p>require = 0：方法名未命中时本注入被静默跳过。
 */
@Mixin(targets = "io.redspace.ironsspellbooks.entity.spells.fireball.MagicFireball", remap = false)
public class MagicFireballMixin {

    @Inject(method = "trailParticles", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void wsc$amendmentsTrailParticles(CallbackInfo ci) {
        MagicFireball self = (MagicFireball) (Object) this;
        // Server-side calls add nothing here, but the cancel below still runs, so the original
        // method is skipped on both sides.
        if (self.level().isClientSide()) {
            ParticleOptions particle = ModRegistry.FIREBALL_TRAIL_PARTICLE.get();
            wsc$trailEmitter.tick(self, (pos, dir) -> {
                if (!self.isOnFire()) {
                    // The position comes from the emitter rather than the entity, and the
                    // projectile's bounding-box width is passed as the first speed argument.
                    self.level().addParticle(particle, pos.x, pos.y, pos.z, self.getBbWidth(), 0, 0);
                }
            });
        }
        ci.cancel(); // 始终跳过原 trailParticles
    }

    // 每实例一个轨迹粒子发射器。
    @Unique
    private final ParticleTrailEmitter wsc$trailEmitter = ProjectileStats.makeFireballTrialEmitter();
}
