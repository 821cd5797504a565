// Stand-in for Iron's Spells' SparkParticleOptions: a coloured spark particle.
package io.redspace.ironsspellbooks.particle;

import net.minecraft.core.particles.ParticleOptions;
import org.joml.Vector3f;

public record SparkParticleOptions(Vector3f color) implements ParticleOptions {
}
