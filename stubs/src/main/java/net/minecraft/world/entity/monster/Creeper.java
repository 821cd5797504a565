// Stand-in for Minecraft's Creeper: a monster whose explosion names it as the source.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public void explodeCreeper() {
        level().explode(this, getX(), getY(), getZ(), 3f);
        discard();
    }
}
