/*
 * Instant self-cast that gives the caster the Taunt effect at amplifier 0, so the pull radius in
 * TauntEffect stays at 8 blocks at every level and only the duration grows with the level.
 * AbstractSpell.onCast runs after the effect is applied.
 */
package net.lantanex.warborncore.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Instant cast that gives the caster the Taunt effect, drawing nearby hostile mobs onto it. The
 * effect lasts longer at higher levels.
 */
public class TauntSpell extends AbstractSpell {

    private static final ResourceLocation SPELL_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "taunt");

    /**
     * Common at least, levels 1 to 5, 30-second cooldown.
     */
    private static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig()
            .setMinRarity(SpellRarity.COMMON)
            .setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(30)
            .build();

    /**
     * Cost and power fields inherited from AbstractSpell; castTime 0 fits the instant cast type.
     */
    public TauntSpell() {
        this.manaCostPerLevel = 5;
        this.baseSpellPower = 10;
        this.spellPowerPerLevel = 4;
        this.castTime = 0;
        this.baseManaCost = 30;
    }

    @Override
    public ResourceLocation getSpellResource() {
        return SPELL_ID;
    }

    @Override
    public DefaultConfig getDefaultConfig() {
        return DEFAULT_CONFIG;
    }

    @Override
    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity caster, CastSource castSource, MagicData playerMagicData) {
        // The fixed amplifier 0 keeps the taunt radius at 8 blocks.
        caster.addEffect(new MobEffectInstance(WarbornEffects.TAUNT_EFFECT, getDurationTicks(spellLevel), 0));
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }

    /**
     * Level 1 gives 14 seconds, and each level adds 4 more.
     */
    private static int getDurationTicks(int spellLevel) {
        // Level 1 gives 20*14 = 280 ticks; level 5 gives 20*30 = 600 ticks, which is 30 seconds
        // and matches the cooldown.
        return 20 * (10 + 4 * spellLevel);
    }
}
