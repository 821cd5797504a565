// Stand-in for Amendments' ProjectileStats: builds the fireball trail emitter.
package net.mehvahdjukaar.amendments.common;

import net.mehvahdjukaar.moonlight.api.entity.ParticleTrailEmitter;

public final class ProjectileStats {
    public static ParticleTrailEmitter makeFireballTrialEmitter() {
        return new ParticleTrailEmitter(0.5);
    }
}
