/*
 * Replaces the shield spell's cast with placement that depends on sneaking. A sneaking caster gets
 * a flat shield half a block ahead, one block below the feet. A standing caster gets an upright
 * shield along the line of sight. Both sink further by the caster's vertical speed, and the
 * original onCast body never runs.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.entity.spells.shield.ShieldEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** 护盾依施法情境放置: 潜行=脚下前方 0.5 格的水平护盾, 再按跌落速度下移; 站立=视线前 1.7 格的护盾, 按两倍跌落速度下移。 */
@Mixin(targets = "io.redspace.ironsspellbooks.spells.evocation.ShieldSpell", remap = false)
public class ShieldSpellMixin {

    /** 站立: 护盾沿视线距眼睛的距离。 */
    private static final double VERTICAL_SHIELD_DISTANCE = 1.7;
    /** 潜行: 护盾相对脚部位置的竖直偏移。 */
    private static final double HORIZONTAL_SHIELD_OFFSET_Y = -1.0;

    @Inject(method = "onCast", at = @At("HEAD"), cancellable = true, require = 0, remap = false)
    private void wsc$placeContextualShield(Level level, int spellLevel, LivingEntity entity,
                                           CastSource castSource, MagicData playerMagicData,
                                           CallbackInfo ci) {
        boolean horizontal = entity.isShiftKeyDown();
        // Hit points are 10 plus 5 per level, so level 3 gives 25.
        float hitpoints = 10 + (5 * spellLevel);
        ShieldEntity shieldEntity = new ShieldEntity(level, hitpoints);
        // The absolute value means rising as well as falling lowers the shield.
        double fallSpeed = Math.abs(entity.getDeltaMovement().y);

        if (horizontal) {
            Vec3 look = entity.getLookAngle();
            // Dropping the vertical part keeps the offset horizontal, so the shield sits half a
            // block in the facing direction whatever the pitch.
            Vec3 horizon = new Vec3(look.x, 0.0, look.z);
            Vec3 shieldPos = entity.position().add(horizon.normalize().scale(0.5));
            // With fallSpeed 0.5 the shield ends 1.5 below the feet. A pitch of -90 lays it flat,
            // and the caster's yaw sets its heading.
            shieldEntity.setPos(shieldPos.x, shieldPos.y + HORIZONTAL_SHIELD_OFFSET_Y - fallSpeed, shieldPos.z);
            shieldEntity.setRotation(-90, entity.getYRot());
        } else {
            Vec3 shieldPos = entity.getEyePosition().add(entity.getLookAngle().scale(VERTICAL_SHIELD_DISTANCE));
            // Here the drop is twice the fall speed, so at 0.5 the shield sits 1.0 below the sight
            // point. Its pitch and yaw copy the caster's.
            shieldEntity.setPos(shieldPos.x, shieldPos.y - 2.0 * fallSpeed, shieldPos.z);
            shieldEntity.setRotation(entity.getXRot(), entity.getYRot());
        }
        level.addFreshEntity(shieldEntity);
        ci.cancel();
    }
}
