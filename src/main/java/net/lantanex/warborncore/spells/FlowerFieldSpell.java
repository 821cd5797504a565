/*
 * Instant nature spell that works out one duration and one amplifier from the spell level and
 * applies Regeneration with them to the caster and to each allied living entity within six blocks,
 * then hands over to AbstractSpell.onCast. The library reads the default config and the cost and
 * power fields set in the constructor.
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
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Nature-school instant cast that gives Regeneration to the caster and to every living entity
 * allied to it within a radius. Duration and amplifier grow with the spell level.
 */
public class FlowerFieldSpell extends AbstractSpell {

    private static final ResourceLocation SPELL_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "flower_field");

    /**
     * Uncommon at least, levels 1 to 5, 40-second cooldown.
     */
    private static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig()
            .setMinRarity(SpellRarity.UNCOMMON)
            .setSchoolResource(SchoolRegistry.NATURE_RESOURCE)
            .setMaxLevel(5)
            .setCooldownSeconds(40)
            .build();

    /** Radius in blocks around the caster. */
    private static final double RADIUS = 6.0;

    public FlowerFieldSpell() {
        this.manaCostPerLevel = 10;
        this.baseSpellPower = 5;
        this.spellPowerPerLevel = 2;
        this.castTime = 0;
        this.baseManaCost = 40;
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
        // Level 1 gives 7 seconds of Regeneration I; level 3 gives 11 seconds of Regeneration II.
        int duration = 20 * (5 + 2 * spellLevel);
        // Integer division: levels 1 and 2 give amplifier 0 (Regeneration I), 3 and 4 give 1, and
        // 5 gives 2, which with 20*(5+10) = 300 ticks is 15 seconds of Regeneration III.
        int amplifier = (spellLevel - 1) / 2;
        double x = caster.getX(), y = caster.getY(), z = caster.getZ();
        // The box is only a coarse filter; the distance test below trims it to a sphere, so an
        // entity at offset (5, 5, 0) lies inside the box but 7.07 blocks away and is skipped.
        AABB box = new AABB(x - RADIUS, y - RADIUS, z - RADIUS, x + RADIUS, y + RADIUS, z + RADIUS);
        // The caster is always buffed, allied to itself or not; the loop excludes it so it does
        // not get the effect a second time.
        caster.addEffect(new MobEffectInstance(MobEffects.REGENERATION, duration, amplifier));
        for (LivingEntity target : level.getEntitiesOfClass(LivingEntity.class, box)) {
            if (target != caster && target.isAlliedTo(caster)
                    && target.position().distanceTo(caster.position()) <= RADIUS) {
                target.addEffect(new MobEffectInstance(MobEffects.REGENERATION, duration, amplifier));
            }
        }
        super.onCast(level, spellLevel, caster, castSource, playerMagicData);
    }
}
