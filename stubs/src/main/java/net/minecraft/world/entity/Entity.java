// Stand-in for Minecraft's Entity: type, level, position, motion, rotation, name, attachments, tick count, and the
// synced data and save hooks each kind of entity defines (the stand-in syncs and saves nothing).
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.attachment.AttachmentHolder;

public class Entity extends AttachmentHolder implements it.crystalnest.prometheus.api.type.FireTyped {
    protected final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    public int tickCount;
    private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean shiftKeyDown, invisible, customNameVisible;
    private int remainingFireTicks;
    private Component customName;
    private RemovalReason removalReason;
    private net.minecraft.resources.ResourceLocation fireType;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public UUID getUUID() {
        return uuid;
    }

    public void tick() {
        tickCount++;
        // Burning only counts down here; the game also hurts a burning entity with on_fire damage.
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    public Vec3 position() {
        return position;
    }

    public double getX() {
        return position.x;
    }

    public double getY() {
        return position.y;
    }

    public double getZ() {
        return position.z;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setRot(yRot, xRot);
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 v) {
        deltaMovement = v;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot % 360;
        this.xRot = Math.max(-90, Math.min(90, xRot));
    }

    public Vec3 getLookAngle() {
        float f = xRot * Mth.DEG_TO_RAD, g = -yRot * Mth.DEG_TO_RAD;
        float j = Mth.cos(f);
        return new Vec3(Mth.sin(g) * j, -Mth.sin(f), Mth.cos(g) * j);
    }

    public Vec3 getEyePosition() {
        // The game uses this 0.85 share by default too, but puts a player's eyes at 1.62, not
        // 1.53.
        return position.add(0, type.height * 0.85, 0);
    }

    public float getBbWidth() {
        return type.width;
    }

    public AABB getBoundingBox() {
        double w = type.width / 2;
        return new AABB(getX() - w, getY(), getZ() - w, getX() + w, getY() + type.height, getZ() + w);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean b) {
        shiftKeyDown = b;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean b) {
        invisible = b;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public void igniteForSeconds(float seconds) {
        remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20));
    }

    public Component getName() {
        return customName != null ? customName : Component.translatable(type.getDescriptionId());
    }

    public Component getDisplayName() {
        return getName();
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomName(Component name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean b) {
        customNameVisible = b;
    }

    public boolean isAlliedTo(Entity other) {
        return false;
    }

    public boolean isAlive() {
        return !isRemoved();
    }

    public boolean isRemoved() {
        return removalReason != null;
    }

    public void discard() {
        remove(RemovalReason.DISCARDED);
    }

    public void remove(RemovalReason reason) {
        removalReason = reason;
        level.entities.remove(this);
    }

    public DamageSources damageSources() {
        return level.damageSources();
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public net.minecraft.resources.ResourceLocation getFireType() {
        return fireType;
    }

    public void setFireType(net.minecraft.resources.ResourceLocation fireType) {
        this.fireType = fireType;
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    public enum RemovalReason { KILLED, DISCARDED, UNLOADED_TO_CHUNK, CHANGED_DIMENSION }
}
