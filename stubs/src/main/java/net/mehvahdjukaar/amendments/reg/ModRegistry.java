// Stand-in for Amendments' ModRegistry: its fireball particle types, registered under amendments:.
package net.mehvahdjukaar.amendments.reg;

import java.util.function.Supplier;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ModRegistry {
    public static final Supplier<SimpleParticleType> FIREBALL_TRAIL_PARTICLE = particle("fireball_trail");
    public static final Supplier<SimpleParticleType> FIREBALL_EMITTER_PARTICLE = particle("fireball_emitter");

    private static Supplier<SimpleParticleType> particle(String name) {
        SimpleParticleType type = new SimpleParticleType(false);
        BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.fromNamespaceAndPath("amendments", name), type);
        return () -> type;
    }
}
