// Stand-in for Iron's Spells' GenericOwnerHurtByTargetGoal: a summon targets whoever hurt its owner.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Supplier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.target.TargetGoal;

public class GenericOwnerHurtByTargetGoal extends TargetGoal {
    private final Supplier<Entity> owner;

    public GenericOwnerHurtByTargetGoal(Mob mob, Supplier<Entity> owner) {
        super(mob, false);
        this.owner = owner;
    }

    @Override
    public boolean canUse() {
        targetMob = owner.get() instanceof LivingEntity o ? o.getLastHurtByMob() : null;
        return targetMob != null && targetMob.isAlive() && targetMob != mob.getTarget() && !mob.isAlliedTo(targetMob);
    }
}
