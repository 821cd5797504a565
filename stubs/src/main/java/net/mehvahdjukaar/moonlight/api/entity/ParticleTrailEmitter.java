// Stand-in for Moonlight's ParticleTrailEmitter: each tick, spawns trail points spaced along the entity's last move.
package net.mehvahdjukaar.moonlight.api.entity;

import java.util.function.BiConsumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ParticleTrailEmitter {
    private final double spacing;

    public ParticleTrailEmitter(double spacing) {
        this.spacing = spacing;
    }

    public void tick(Entity entity, BiConsumer<Vec3, Vec3> spawn) {
        Vec3 move = entity.getDeltaMovement();
        int n = Math.max(1, (int) (move.length() / spacing));
        for (int i = 0; i < n; i++) {
            spawn.accept(entity.position().subtract(move.scale(i / (double) n)), move.normalize());
        }
    }
}
