// Stand-in for Iron's Spells' GenericHurtByTargetGoal: targets whoever hurt the mob, except entities the predicate ignores.
package io.redspace.ironsspellbooks.entity.mobs.goals;

import java.util.function.Predicate;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;

public class GenericHurtByTargetGoal extends HurtByTargetGoal {
    private final Predicate<LivingEntity> toIgnore;

    public GenericHurtByTargetGoal(PathfinderMob mob, Predicate<LivingEntity> toIgnore) {
        super(mob);
        this.toIgnore = toIgnore;
    }

    @Override
    public boolean canUse() {
        return super.canUse() && !toIgnore.test(targetMob);
    }
}
