// Stand-in for Iron's Spells' EnderChain: a chain binding a target, with ender particles around it and sparks when it breaks.
package io.redspace.ironsspellbooks.entity.spells.ender_chain;

import io.redspace.ironsspellbooks.util.ParticleHelper;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class EnderChain extends Entity {
    public EnderChain(EntityType<? extends EnderChain> type, Level level) {
        super(type, level);
    }

    public void chainParticlesAround(Entity target) {
        for (int i = 0; i < 4; i++) level().addParticle(ParticleHelper.UNSTABLE_ENDER, target.getX(), target.getY() + i * 0.5, target.getZ(), 0, 0, 0);
    }

    public void breakChain() {
        for (int i = 0; i < 8; i++) level().addParticle(ParticleHelper.ENDER_SPARKS, getX(), getY(), getZ(), 0, 0.2, 0);
        discard();
    }
}
