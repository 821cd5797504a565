// Stand-in for Werewolves' Lupus Sanguinem effect: the infection that turns a player into a werewolf.
package de.teamlapen.werewolves.effects;

import de.teamlapen.werewolves.WerewolvesMod;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class LupusSanguinemEffect extends MobEffect {
    public LupusSanguinemEffect() {
        super(MobEffectCategory.HARMFUL, 0xE7A734);
    }

    public static void addSanguinemEffect(LivingEntity entity) {
        entity.addEffect(new MobEffectInstance(WerewolvesMod.LUPUS_SANGUINEM, 6000, 0));
    }
}
