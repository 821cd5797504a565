/*
 * Swaps the particle types used by the arcane shackle projectile. Each redirect intercepts a read
 * of a static ParticleHelper field inside trailParticles or impactParticles and returns a
 * replacement. The emission calls keep their own positions, counts and velocities, and only the
 * particle type changes.
 */
package net.lantanex.warborncore.mixin;

import net.minecraft.core.particles.ParticleOptions;
import net.lantanex.warborncore.particle.UmbralShacklesParticles;
import net.lantanex.warborncore.particle.WarbornParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Replaces the ender particles of {@code ArcaneShackleProjectile}'s trail and
 * impact with the black umbral variants.
 */
@Mixin(targets = "io.redspace.ironsspellbooks.entity.spells.ender_chain.ArcaneShackleProjectile", remap = false)
public class ArcaneShackleProjectileParticleMixin {

    /**
     * No ordinal is given, so every UNSTABLE_ENDER read in trailParticles is redirected.
     */
    @Redirect(
            method = "trailParticles",
            remap = false,
            at = @At(value = "FIELD", remap = false,
                    target = "Lio/redspace/ironsspellbooks/util/ParticleHelper;UNSTABLE_ENDER:Lnet/minecraft/core/particles/ParticleOptions;")
    )
    private ParticleOptions wsc$blackTrail() {
        // get() is called on each read rather than cached, so the particle must be registered
        // before the projectile emits.
        return WarbornParticles.UMBRAL_ENDER.get();
    }

    /**
     * impactParticles reads two fields, so each gets its own redirect and the burst and sparks map
     * to different replacements.
     */
    @Redirect(
            method = "impactParticles",
            remap = false,
            at = @At(value = "FIELD", remap = false,
                    target = "Lio/redspace/ironsspellbooks/util/ParticleHelper;UNSTABLE_ENDER:Lnet/minecraft/core/particles/ParticleOptions;")
    )
    private ParticleOptions wsc$blackImpactBurst() {
        return WarbornParticles.UMBRAL_ENDER.get();
    }

    @Redirect(
            method = "impactParticles",
            remap = false,
            at = @At(value = "FIELD", remap = false,
                    target = "Lio/redspace/ironsspellbooks/util/ParticleHelper;ENDER_SPARKS:Lnet/minecraft/core/particles/ParticleOptions;")
    )
    private ParticleOptions wsc$blackImpactSpark() {
        // Returned directly with no get(), unlike the holder above.
        return UmbralShacklesParticles.BLACK_SPARK;
    }
}
