// Stand-in for Amendments' MediumFireball: a fireball entity that is removed when it hits something.
package net.mehvahdjukaar.amendments.common.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class MediumFireball extends Entity {
    public MediumFireball(EntityType<? extends MediumFireball> type, Level level) {
        super(type, level);
    }

    public void onHit(HitResult result) {
        if (!level().isClientSide()) discard();
    }
}
