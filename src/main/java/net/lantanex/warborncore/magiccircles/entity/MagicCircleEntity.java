/*
 * A short-lived marker entity set at a caster's feet and raised by one of two configured offsets,
 * depending on whether the caster is a player; it carries no synced or saved fields and discards
 * itself once its tick count reaches LIFETIME.
 */
package net.lantanex.warborncore.magiccircles.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.lantanex.warborncore.magiccircles.config.CircleSettings;
import net.lantanex.warborncore.magiccircles.registry.ModEntities;

/**
 * A magic circle lying at a caster's feet. It removes itself after {@link #LIFETIME} ticks.
 */
public class MagicCircleEntity extends Entity {

    /**
     * At the usual 20 ticks per second, 40 ticks is two seconds on screen.
     */
    public static final int LIFETIME = 40;

    /**
     * Used by the entity type's factory; the caster constructor delegates here.
     */
    public MagicCircleEntity(EntityType<? extends MagicCircleEntity> type, Level level) {
        super(type, level);
    }

    public MagicCircleEntity(LivingEntity caster) {
        this(ModEntities.MAGIC_CIRCLE.get(), caster.level());
        // Players and other entities each have their own lift above the bottom of their box.
        float lift = caster instanceof Player
                ? CircleSettings.Y_OFFSET_FROM_PLAYER_BOTTOM
                : CircleSettings.Y_OFFSET_FROM_ENTITY_BOTTOM;
        setPos(caster.getX(), caster.getY() + lift, caster.getZ());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    @Override
    public void tick() {
        super.tick();
        // Using >= also discards a circle whose count has already passed LIFETIME.
        if (tickCount >= LIFETIME) {
            discard();
        }
    }
}
