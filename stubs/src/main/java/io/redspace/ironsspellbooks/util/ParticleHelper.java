// Stand-in for Iron's Spells' ParticleHelper: shared particle options the spells hand to the level.
package io.redspace.ironsspellbooks.util;

import io.redspace.ironsspellbooks.particle.SparkParticleOptions;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import org.joml.Vector3f;

public class ParticleHelper {
    public static final ParticleOptions UNSTABLE_ENDER = register("unstable_ender");
    public static final ParticleOptions EMBERS = register("embers");
    public static final ParticleOptions ENDER_SPARKS = new SparkParticleOptions(new Vector3f(0.6f, 0.2f, 1f));
    public static final ParticleOptions FIERY_SPARKS = new SparkParticleOptions(new Vector3f(1f, 0.6f, 0.3f));

    private static SimpleParticleType register(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name), type);
        return type;
    }
}
