// Stand-in for Minecraft's LookAtPlayerGoal: turns the mob towards the nearest entity of a class.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAt;
    private final float distance;
    private LivingEntity target;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAt, float distance) {
        this.mob = mob;
        this.lookAt = lookAt;
        this.distance = distance;
    }

    @Override
    public boolean canUse() {
        // Takes the first entity found rather than the nearest as Minecraft does, with no chance
        // roll or look timeout.
        target = mob.level().getEntitiesOfClass(lookAt, mob.getBoundingBox().inflate(distance)).stream()
                .filter(e -> e != mob).findFirst().orElse(null);
        return target != null;
    }

    @Override
    public void tick() {
        double dx = target.getX() - mob.getX(), dz = target.getZ() - mob.getZ();
        mob.setRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90f, mob.getXRot());
    }
}
