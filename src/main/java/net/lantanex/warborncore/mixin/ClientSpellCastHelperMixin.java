package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.util.Utils;
import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.util.MinecraftInstanceHelper;
import io.redspace.ironsspellbooks.util.ParticleHelper;

import net.mehvahdjukaar.amendments.reg.ModRegistry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Replaces the client effect of {@code ClientSpellCastHelper.handleClientboundFieryExplosion}
 * with a custom particle burst that uses Amendments' fireball emitter, and
 * cancels the original handler.
 *
 * <p>{@code require = 0}: if the target method is not found, the mixin
 * no-ops instead of crashing.
 */
@Mixin(targets = "io.redspace.ironsspellbooks.player.ClientSpellCastHelper", remap = false)
public class ClientSpellCastHelperMixin {

    @Inject(method = "handleClientboundFieryExplosion", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private static void wsc$amendmentsFieryExplosionParticles(Vec3 pos, float power, CallbackInfo ci) {
        // Particles spawn only when a client player exists, but the cancel below runs either way.
        MinecraftInstanceHelper.ifPlayerPresent(player -> {
            Level level = player.level();
            double x = pos.x;
            double y = pos.y;
            double z = pos.z;

            // 1) BlastwaveParticle — the shockwave ring.
            level.addParticle(new BlastwaveParticleOptions(new Vector3f(1, 0.6f, 0.3f), power + 2), x, y, z, 0, 0, 0);

            // 2) FIREBALL_EMITTER_PARTICLE — the Amendments custom emitter.
            level.addParticle(ModRegistry.FIREBALL_EMITTER_PARTICLE.get(), x, y, z, power, 0, 0);

            // 3) FLAME ring — 3×(6.28·power) flame particles spread around a circle.
            int rays = (int)(6.28 * power) * 3;
            // With power 2, rays is (int)12.56 × 3 = 36, so the rays are 10° apart. A power below
            // about 0.16 gives 0 rays, and the loop never runs.
            float angleStep = 360f / rays * Mth.DEG_TO_RAD;
            float radiusFactor = .06f + .01f * power;
            for (int i = 0; i < rays; i++) {
                Vec3 dir = new Vec3(Mth.cos(angleStep * i), 0, Mth.sin(angleStep * i)).scale(radiusFactor);
                // dir is scaled by 10, so power 2 gives a 0.8-block ring radius (0.08 × 10), plus
                // up to 0.5 of random jitter.
                Vec3 origin = Utils.getRandomVec3(0.5).add(dir.scale(10));
                Vec3 velocity = dir.add(Utils.getRandomVec3(0.01));
                level.addParticle(ParticleTypes.FLAME, x + origin.x, y + origin.y, z + origin.z, velocity.x, velocity.y, velocity.z);
            }

            // 4) FIERY_SPARKS — random outward spray.
            int sparkCount = 50 + (int)(25 * power);
            // The step of 2 spawns only half of sparkCount. For example, power 2 gives a count of
            // 100 and 50 particles.
            for (int i = 0; i < sparkCount; i += 2) {
                Vec3 v = Utils.getRandomVec3(power).scale(0.2);
                Vec3 vel = v.normalize().scale(0.6).add(Utils.getRandomVec3(0.18));
                level.addParticle(ParticleHelper.FIERY_SPARKS, x + v.x * 0.5, y + v.y * 0.5, z + v.z * 0.5, vel.x, vel.y, vel.z);
            }
        });
        // The cancel is unconditional, so the original explosion handler never runs once this is
        // applied.
        ci.cancel();
    }
}
