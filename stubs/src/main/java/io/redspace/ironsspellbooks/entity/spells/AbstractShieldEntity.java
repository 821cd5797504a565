// Stand-in for Iron's Spells' AbstractShieldEntity: a spell shield with hit points that breaks when they run out.
package io.redspace.ironsspellbooks.entity.spells;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractShieldEntity extends Entity {
    public float health;

    protected AbstractShieldEntity(EntityType<?> type, Level level, float health) {
        super(type, level);
        this.health = health;
    }

    public void takeDamage(DamageSource source, float amount, Vec3 location) {
        health -= amount;
        if (health <= 0) discard();
    }
}
