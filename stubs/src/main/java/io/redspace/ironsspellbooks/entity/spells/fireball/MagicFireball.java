// Stand-in for Iron's Spells' MagicFireball: a fireball projectile that flies each tick and leaves an ember trail on the client.
package io.redspace.ironsspellbooks.entity.spells.fireball;

import io.redspace.ironsspellbooks.util.ParticleHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MagicFireball extends Entity {
    public MagicFireball(EntityType<? extends MagicFireball> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        super.tick();
        Vec3 next = position().add(getDeltaMovement());
        setPos(next.x, next.y, next.z);
        trailParticles();
    }

    public void trailParticles() {
        if (level().isClientSide()) level().addParticle(ParticleHelper.EMBERS, getX(), getY(), getZ(), 0, 0, 0);
    }
}
