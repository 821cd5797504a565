/*
 * Declares the mod's particle types in a deferred register under the warborn_spell_core namespace;
 * nothing is created until register(modBus) attaches it to the mod event bus.
 */
package net.lantanex.warborncore.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WarbornParticles {
    private WarbornParticles() {}

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(Registries.PARTICLE_TYPE, "warborn_spell_core");

    /**
     * The false argument is SimpleParticleType's overrideLimiter flag, so these particles obey the
     * normal particle count limit.
     */
    public static final Supplier<SimpleParticleType> UMBRAL_ENDER =
            PARTICLE_TYPES.register("umbral_ender", () -> new SimpleParticleType(false));

    public static void register(IEventBus modBus) {
        PARTICLE_TYPES.register(modBus);
    }
}
