/*
 * Client-side hook that binds the umbral_ender particle type to its sprite-set provider.
 */
package net.lantanex.warborncore.particle;

import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

public final class WarbornClientParticles {
    private WarbornClientParticles() {}

    /**
     * Needs to run on NeoForge's particle-provider registration event.
     */
    public static void onRegisterParticleProviders(RegisterParticleProvidersEvent event) {
        event.registerSpriteSet(WarbornParticles.UMBRAL_ENDER.get(), UmbralEnderParticle.Provider::new);
    }
}
