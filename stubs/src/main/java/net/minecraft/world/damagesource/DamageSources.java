// Stand-in for Minecraft's DamageSources: makes the common damage sources of a level.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

/**
 * Every call makes a new source, whereas Minecraft keeps one shared instance for each fixed source
 * such as generic or magic.
 */
public class DamageSources {
    public DamageSource generic() {
        return new DamageSource(DamageTypes.GENERIC);
    }

    public DamageSource magic() {
        return new DamageSource(DamageTypes.MAGIC);
    }

    public DamageSource fall() {
        return new DamageSource(DamageTypes.FALL);
    }

    public DamageSource inFire() {
        return new DamageSource(DamageTypes.IN_FIRE);
    }

    public DamageSource onFire() {
        return new DamageSource(DamageTypes.ON_FIRE);
    }

    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(DamageTypes.MOB_ATTACK, mob);
    }

    public DamageSource explosion(Entity source) {
        return new DamageSource(DamageTypes.EXPLOSION, source);
    }
}
