// Stand-in for Iron's Spells' ArcaneShackleProjectile: a flying shackle with an ender trail and an ender burst on impact.
package io.redspace.ironsspellbooks.entity.spells.ender_chain;

import io.redspace.ironsspellbooks.util.ParticleHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ArcaneShackleProjectile extends Entity {
    public ArcaneShackleProjectile(EntityType<? extends ArcaneShackleProjectile> type, Level level) {
        super(type, level);
    }

    /**
     * Only moves and trails, with no hit detection, unlike Iron's Spells' projectile, which checks
     * for impacts.
     */
    @Override
    public void tick() {
        super.tick();
        Vec3 next = position().add(getDeltaMovement());
        setPos(next.x, next.y, next.z);
        trailParticles();
    }

    public void trailParticles() {
        level().addParticle(ParticleHelper.UNSTABLE_ENDER, getX(), getY(), getZ(), 0, 0, 0);
    }

    public void impactParticles(double x, double y, double z) {
        for (int i = 0; i < 5; i++) {
            level().addParticle(ParticleHelper.UNSTABLE_ENDER, x, y, z, 0, 0.1, 0);
            level().addParticle(ParticleHelper.ENDER_SPARKS, x, y, z, 0.1, 0.1, 0.1);
        }
    }
}
