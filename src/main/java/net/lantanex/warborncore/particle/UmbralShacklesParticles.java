/*
 * Holds one prebuilt near-black spark option, shared by every spawn site instead of creating a new
 * one each time.
 */
package net.lantanex.warborncore.particle;

import io.redspace.ironsspellbooks.particle.SparkParticleOptions;

import net.minecraft.core.particles.ParticleOptions;

import org.joml.Vector3f;

public final class UmbralShacklesParticles {
    private UmbralShacklesParticles() {}

    /** Near-black spark. */
    public static final ParticleOptions BLACK_SPARK =
            new SparkParticleOptions(new Vector3f(0.04f, 0.04f, 0.05f));
}
