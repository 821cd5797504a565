// Stand-in for Tunes and Tomes' PiercingSoloSpell: a sound blast whose radius and damage grow with level and power.
package net.alshanex.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class PiercingSoloSpell extends AbstractSpell {
    private final DefaultConfig config = new DefaultConfig().setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE).setMaxLevel(10).setCooldownSeconds(20);

    public PiercingSoloSpell() {
        baseSpellPower = 6;
        spellPowerPerLevel = 2;
    }

    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "piercing_solo");
    }

    public DefaultConfig getDefaultConfig() {
        return config;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }

    public double getRadius(int spellLevel, LivingEntity caster) {
        return 3 + spellLevel;
    }

    public float getDamage(int spellLevel, LivingEntity caster) {
        return getSpellPower(spellLevel, caster);
    }
}
