// Stand-in for Iron's Spells' GenericFollowOwnerGoal: a summon keeps near its owner, teleporting to it when too far.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class GenericFollowOwnerGoal extends Goal {
    private final PathfinderMob mob;
    private final Supplier<Entity> owner;
    private final float startDistance, stopDistance, teleportDistance;

    /**
     * Speed and canFly are ignored and the goal never paths, only teleports; Iron's Spells' goal
     * walks the mob to its owner.
     */
    public GenericFollowOwnerGoal(PathfinderMob mob, Supplier<Entity> owner, double speed, float startDistance, float stopDistance, boolean canFly, float teleportDistance) {
        this.mob = mob;
        this.owner = owner;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        this.teleportDistance = teleportDistance;
    }

    private double distance() {
        Entity o = owner.get();
        return o == null || !o.isAlive() || mob.getTarget() != null ? -1 : mob.position().distanceTo(o.position());
    }

    @Override
    public boolean canUse() {
        return distance() > startDistance;
    }

    @Override
    public boolean canContinueToUse() {
        return distance() > stopDistance;
    }

    @Override
    public void tick() {
        Entity o = owner.get();
        if (distance() >= teleportDistance) mob.moveTo(o.getX(), o.getY(), o.getZ(), mob.getYRot(), mob.getXRot());
    }
}
