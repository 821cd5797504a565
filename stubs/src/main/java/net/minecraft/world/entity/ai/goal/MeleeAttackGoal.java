// Stand-in for Minecraft's MeleeAttackGoal: hits the mob's target when in reach, once a second.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private int cooldown;

    /**
     * Speed and followWithoutSight are ignored, and the mob never walks to its target, unlike
     * Minecraft.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speed, boolean followWithoutSight) {
        this.mob = mob;
    }

    @Override
    public boolean canUse() {
        LivingEntity t = mob.getTarget();
        return t != null && t.isAlive();
    }

    @Override
    public void tick() {
        LivingEntity t = mob.getTarget();
        if (--cooldown <= 0 && mob.position().distanceTo(t.position()) <= mob.getBbWidth() * 2 + t.getBbWidth()) {
            cooldown = 20;
            mob.doHurtTarget(t);
        }
    }
}
