// Stand-in for Iron's Spells' ShieldEntity: the shield the Shield spell puts up.
package io.redspace.ironsspellbooks.entity.spells.shield;

import io.redspace.ironsspellbooks.entity.spells.AbstractShieldEntity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class ShieldEntity extends AbstractShieldEntity {
    public static final EntityType<ShieldEntity> TYPE = new EntityType<>((t, l) -> new ShieldEntity(l, 10), 2f, 1f);

    public ShieldEntity(Level level, float health) {
        super(TYPE, level, health);
    }

    public void setRotation(float xRot, float yRot) {
        setRot(yRot, xRot);
    }
}
