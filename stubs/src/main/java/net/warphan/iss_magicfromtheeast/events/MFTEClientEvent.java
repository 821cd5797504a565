// Stand-in for Magic From The East's MFTEClientEvent: picks the player's heart type from the effects it has.
package net.warphan.iss_magicfromtheeast.events;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;

public class MFTEClientEvent {
    public static final Holder<MobEffect> JADE_CURSE = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0x3cb371));
    public static final Holder<MobEffect> SOULBURN = Holder.direct(new MobEffect(MobEffectCategory.HARMFUL, 0x40e0d0));

    public static String effectChangeHeartType(Player player) {
        if (player.hasEffect(JADE_CURSE)) return "jade";
        if (player.hasEffect(SOULBURN)) return "soul";
        return "normal";
    }
}
