// Stand-in for Tunes and Tomes' RhapsodySpell: a buff whose duration grows with spell power.
package net.alshanex.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class RhapsodySpell extends AbstractSpell {
    private final DefaultConfig config = new DefaultConfig().setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE).setMaxLevel(5).setCooldownSeconds(60);

    public RhapsodySpell() {
        baseSpellPower = 10;
        spellPowerPerLevel = 5;
    }

    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "rhapsody");
    }

    public DefaultConfig getDefaultConfig() {
        return config;
    }

    public CastType getCastType() {
        return CastType.LONG;
    }

    public int getDuration(int spellLevel, LivingEntity caster) {
        return (int) (getSpellPower(spellLevel, caster) * 20);
    }
}
