// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob, optionally alerting its kind.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;

public class HurtByTargetGoal extends TargetGoal {
    private boolean alertOthers;

    /**
     * The classes in ignore are dropped, while Minecraft's goal will not target attackers of those
     * classes.
     */
    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignore) {
        super(mob, true);
    }

    public HurtByTargetGoal setAlertOthers(Class<?>... ignore) {
        alertOthers = true;
        return this;
    }

    @Override
    public boolean canUse() {
        targetMob = mob.getLastHurtByMob();
        return targetMob != null && targetMob.isAlive() && targetMob != mob.getTarget() && !mob.isAlliedTo(targetMob);
    }

    @Override
    public void start() {
        super.start();
        if (alertOthers) for (Mob m : mob.level().getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().inflate(10)))
            if (m != mob && m.getTarget() == null && !m.isAlliedTo(targetMob)) m.setTarget(targetMob);
    }
}
