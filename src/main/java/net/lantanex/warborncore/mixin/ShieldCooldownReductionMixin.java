/*
 * Shortens the shield spell's cooldown when a cast completes on the server. The injection targets
 * the shared base spell class, so it runs for every spell. It narrows to the shield spell by type
 * before touching the caster's cooldown table.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.capabilities.magic.CooldownInstance;
import io.redspace.ironsspellbooks.capabilities.magic.PlayerCooldowns;
import io.redspace.ironsspellbooks.spells.evocation.ShieldSpell;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 护盾法术在服务端施放完成后，把它当前的 cooldown 缩短 spellLevel 秒。
 * - spellLevel&lt;=0 不缩短。
 * - interrupted==true 不结算。
 * - 移除旧 cooldown 再以新值重新写入，施法者为玩家时同步到客户端。
 */
@Mixin(targets = "io.redspace.ironsspellbooks.api.spells.AbstractSpell", remap = false)
public class ShieldCooldownReductionMixin {

    // require = 0: 目标方法未命中时静默跳过。
    @Inject(method = "onServerCastComplete", at = @At("HEAD"), require = 0, remap = false)
    private void wsc$reduceShieldCooldownOnComplete(Level level, int spellLevel, LivingEntity entity, MagicData playerMagicData, boolean interrupted, CallbackInfo ci) {
        // These checks come first, so interrupted casts and non-positive levels exit before any
        // type test or lookup.
        if (interrupted || spellLevel <= 0) return;

        Object self = this;
        if (!(self instanceof ShieldSpell shieldSpell)) return;

        String spellId = shieldSpell.getSpellResource().toString();
        PlayerCooldowns cooldowns = playerMagicData.getPlayerCooldowns();
        CooldownInstance instance = cooldowns.getSpellCooldowns().get(spellId);
        // If no cooldown is recorded for this spell id, there is nothing to shorten.
        if (instance == null) return;

        // The reduction is one second per level at 20 ticks per second. At level 3, 200 ticks left
        // becomes 200 - 60 = 140, and 40 ticks left clamps to 0.
        int newRemaining = Math.max(0, instance.getCooldownRemaining() - spellLevel * 20);

        cooldowns.removeCooldown(spellId);
        // A zero result stays removed rather than being stored as a zero-length cooldown.
        if (newRemaining > 0) {
            cooldowns.addCooldown(spellId, newRemaining);
        }
        // The sync runs only for server players; other casters skip it.
        if (entity instanceof ServerPlayer sp) {
            cooldowns.syncToPlayer(sp);
        }
    }
}
