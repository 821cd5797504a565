/*
 * Swaps two particle types in the ender chain spell entity for this mod's own. Each redirect
 * replaces a static read of a ParticleHelper field, so the original methods keep their spawn logic
 * and only receive a different ParticleOptions value.
 */
package net.lantanex.warborncore.mixin;

import net.minecraft.core.particles.ParticleOptions;
import net.lantanex.warborncore.particle.UmbralShacklesParticles;
import net.lantanex.warborncore.particle.WarbornParticles;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * 替换 EnderChain 内对 ParticleHelper 的两个粒子引用:
 * <ul>
 *   <li>chainParticlesAround 的 UNSTABLE_ENDER -&gt; WarbornParticles.UMBRAL_ENDER</li>
 *   <li>breakChain 的 ENDER_SPARKS -&gt; UmbralShacklesParticles.BLACK_SPARK</li>
 * </ul>
 */
@Mixin(targets = "io.redspace.ironsspellbooks.entity.spells.ender_chain.EnderChain", remap = false)
public class EnderChainParticleMixin {

    /**
     * Every read of UNSTABLE_ENDER inside chainParticlesAround yields the umbral ender particle,
     * whose registry handle is resolved with get() on each read.
     */
    @Redirect(method = "chainParticlesAround", remap = false, at = @At(value = "FIELD",
            target = "Lio/redspace/ironsspellbooks/util/ParticleHelper;UNSTABLE_ENDER:Lnet/minecraft/core/particles/ParticleOptions;",
            remap = false))
    private ParticleOptions wsc$blackBurst() {
        return WarbornParticles.UMBRAL_ENDER.get();
    }

    /**
     * Reads of ENDER_SPARKS in breakChain return BLACK_SPARK, taken straight from its static field
     * with no registry lookup.
     */
    @Redirect(method = "breakChain", remap = false, at = @At(value = "FIELD",
            target = "Lio/redspace/ironsspellbooks/util/ParticleHelper;ENDER_SPARKS:Lnet/minecraft/core/particles/ParticleOptions;",
            remap = false))
    private ParticleOptions wsc$blackSpark() {
        return UmbralShacklesParticles.BLACK_SPARK;
    }
}
