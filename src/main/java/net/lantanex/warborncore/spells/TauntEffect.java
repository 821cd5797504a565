package net.lantanex.warborncore.spells;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.phys.AABB;

/**
 * While an entity has this effect, every hostile mob near it that targets something else, and is
 * not its ally, is made to target it instead.
 */
public class TauntEffect extends MobEffect {

    public TauntEffect() {
        super(MobEffectCategory.NEUTRAL, 0xB5462F);
    }

    @Override
    public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
        return true;
    }

    @Override
    public boolean applyEffectTick(LivingEntity entity, int amplifier) {
        // 8 blocks at amplifier 0, and 4 more for each amplifier level.
        double radius = 8.0 + 4.0 * amplifier;
        double x = entity.getX(), y = entity.getY(), z = entity.getZ();
        AABB box = new AABB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
        for (Mob mob : entity.level().getEntitiesOfClass(Mob.class, box)) {
            if (mob instanceof Enemy && mob.getTarget() != entity && !mob.isAlliedTo(entity)
                    && mob.position().distanceTo(entity.position()) <= radius) {
                mob.setTarget(entity);
            }
        }
        return true;
    }
}
