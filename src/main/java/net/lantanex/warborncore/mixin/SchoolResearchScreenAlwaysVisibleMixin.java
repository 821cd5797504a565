/*
 * Widens the spell list on the school research screen. After the constructor finishes,
 * learnableSpells is replaced with every enabled spell of the screen's school, so the list no
 * longer depends on how the constructor filled it.
 */
package net.lantanex.warborncore.mixin;

import com.relimer.ironsrestrictions.util.ConfigurableRarity;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 在 Iron's Restrictions 的 {@code SchoolResearchScreen} 构造器 RETURN 处, 把 {@code learnableSpells}
 * 覆写为 {@code SpellRegistry.getEnabledSpells()} 中所有属于该学派的法术。
 *
 * <p>{@code require = 0}: 目标构造器未命中时本注入静默跳过。
 */
@Mixin(targets = "com.relimer.ironsrestrictions.gui.SchoolResearchScreen", remap = false)
public class SchoolResearchScreenAlwaysVisibleMixin {

    @Shadow SchoolType school;
    @Shadow List<AbstractSpell> learnableSpells;

    @Inject(method = "<init>(Lnet/minecraft/network/chat/Component;Lnet/minecraft/world/InteractionHand;Lio/redspace/ironsspellbooks/api/spells/SchoolType;Lcom/relimer/ironsrestrictions/util/ConfigurableRarity;)V",
            at = @At("RETURN"),
            remap = false,
            require = 0)
    private void wsc$showAllSchoolSpells(Component displayName, InteractionHand hand,
                                         SchoolType schoolType, ConfigurableRarity rarity,
                                         CallbackInfo ci) {
        // This runs at constructor RETURN, so the school field is already set. The filter uses
        // that field, not the schoolType argument. Disabled spells remain excluded. Stream.toList
        // yields an unmodifiable list, so any later attempt to add to learnableSpells would throw.
        learnableSpells = SpellRegistry.getEnabledSpells().stream()
                .filter(s -> s.getSchoolType().equals(this.school))
                .toList();
    }
}
