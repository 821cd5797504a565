package net.lantanex.warborncore.mixin;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.world.damagesource.CombatEntry;
import net.minecraft.world.damagesource.CombatTracker;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 死者或最后一条战斗记录中的伤害来源实体隐身时，
 * 把死亡消息参数里对应的名字替换为混淆样式的 "Someone"。
 */
@Mixin(value = CombatTracker.class, remap = false)
public class InvisibleDeathMessageMixin {

    @Shadow @Final private LivingEntity mob;
    @Shadow @Final private List<CombatEntry> entries;

    @Inject(method = "getDeathMessage", at = @At("RETURN"), cancellable = true)
    private void wsc$hideNameWhenInvisible(CallbackInfoReturnable<Component> cir) {
        boolean victimInvis = this.mob.isInvisible();

        // Only the newest combat entry is checked for a killer. An empty entry list leaves killer
        // null, so only the victim's invisibility can trigger the rewrite.
        Entity killer = null;
        if (!this.entries.isEmpty()) {
            killer = this.entries.get(this.entries.size() - 1).source().getEntity();
        }
        boolean killerInvis = killer != null && killer.isInvisible();

        if (!victimInvis && !killerInvis) {
            return;
        }

        Component deathMessage = cir.getReturnValue();
        ComponentContents contents = deathMessage.getContents();
        // Messages not built from a translation key are returned unchanged, since only
        // translatable contents expose arguments to replace.
        if (!(contents instanceof TranslatableContents tc)) {
            return;
        }

        Component victimDisplayName = victimInvis ? this.mob.getDisplayName() : null;
        Component killerDisplayName = killerInvis ? killer.getDisplayName() : null;

        // The arguments are copied into a new array so the original component's arguments are
        // never written to.
        Object[] originalArgs = tc.getArgs();
        Object[] newArgs = new Object[originalArgs.length];
        System.arraycopy(originalArgs, 0, newArgs, 0, originalArgs.length);

        boolean modified = false;
        // Each top-level argument is compared with equals against the hidden display names. For
        // example, with args [victimName, killerName] and only the killer invisible, index 1
        // becomes "Someone" and index 0 stays. Names nested inside other argument components are
        // not reached.
        for (int i = 0; i < newArgs.length; i++) {
            boolean match = false;
            if (victimDisplayName != null && victimDisplayName.equals(newArgs[i])) {
                match = true;
            } else if (killerDisplayName != null && killerDisplayName.equals(newArgs[i])) {
                match = true;
            }
            if (match) {
                newArgs[i] = Component.literal("Someone").withStyle(ChatFormatting.OBFUSCATED);
                modified = true;
            }
        }

        if (modified) {
            // A rebuild happens only when some argument changed, and the new component takes the
            // old outer style.
            cir.setReturnValue(Component.translatable(tc.getKey(), newArgs).withStyle(deathMessage.getStyle()));
        }
    }
}
