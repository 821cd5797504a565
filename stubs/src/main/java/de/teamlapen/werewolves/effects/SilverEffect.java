// Stand-in for Werewolves' silver effect: createSilverEffect gives an instance of werewolves:silver.
package de.teamlapen.werewolves.effects;

import de.teamlapen.werewolves.WerewolvesMod;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public class SilverEffect extends MobEffect {
    public SilverEffect() {
        super(MobEffectCategory.HARMFUL, 0xC0C0C0);
    }

    public static MobEffectInstance createSilverEffect(LivingEntity entity, int amplifier, int duration) {
        return new MobEffectInstance(WerewolvesMod.SILVER, duration, amplifier);
    }
}
