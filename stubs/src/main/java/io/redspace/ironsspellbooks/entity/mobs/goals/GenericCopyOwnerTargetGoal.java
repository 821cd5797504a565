// Stand-in for Iron's Spells' GenericCopyOwnerTargetGoal: a summon takes its owner's attack target.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GenericCopyOwnerTargetGoal extends TargetGoal {
    private final Supplier<Entity> owner;

    public GenericCopyOwnerTargetGoal(PathfinderMob mob, Supplier<Entity> owner) {
        super(mob, false);
        this.owner = owner;
    }

    @Override
    public boolean canUse() {
        targetMob = owner.get() instanceof Mob o ? o.getTarget() : null;
        return targetMob != null && targetMob.isAlive() && targetMob != mob.getTarget() && !mob.isAlliedTo(targetMob);
    }
}
