// Stand-in for Iron's Spells' GenericProtectOwnerTargetGoal: a summon targets nearby mobs that target its owner.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GenericProtectOwnerTargetGoal extends TargetGoal {
    private final Supplier<Entity> owner;

    public GenericProtectOwnerTargetGoal(PathfinderMob mob, Supplier<Entity> owner) {
        super(mob, false);
        this.owner = owner;
    }

    @Override
    public boolean canUse() {
        Entity o = owner.get();
        if (o == null || mob.getTarget() != null) return false;
        targetMob = mob.level().getEntitiesOfClass(Mob.class, o.getBoundingBox().inflate(16), m -> m.getTarget() == o && m.isAlive() && !mob.isAlliedTo(m)).stream().findFirst().orElse(null);
        return targetMob != null;
    }
}
