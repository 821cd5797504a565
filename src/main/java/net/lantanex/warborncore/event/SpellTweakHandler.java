/*
 * Adjusts the default config values of each spell as the spellbook library builds them, based on
 * the tables in SpellMappings. The event fires once per spell. A disabled spell only has crafting
 * turned off and gets no other changes. Any other spell may be moved to another school when a
 * school remap exists and the school resolves. It may also have cooldown, mana, power, max level
 * and minimum rarity overridden, each one separately. Only defaults are set, so the values are
 * written as config defaults rather than forced.
 */
package net.lantanex.warborncore.event;

import io.redspace.ironsspellbooks.api.config.ModifyDefaultConfigValuesEvent;
import io.redspace.ironsspellbooks.api.config.SpellConfigParameter;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.resources.ResourceLocation;
import net.lantanex.warborncore.SpellMappings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SpellTweakHandler {

    private static final Logger LOGGER = LogManager.getLogger("warborn_spell_core");

    public static void onModifyDefaultConfig(ModifyDefaultConfigValuesEvent event) {
        String spellId = event.getSpell().getSpellResource().toString();
        // The early return means a disabled spell is never remapped or overridden, even if it also
        // appears in those tables.
        if (SpellMappings.DISABLED.contains(spellId)) {
            event.setDefaultValue(SpellConfigParameter.ALLOW_CRAFTING, false);
            return;
        }
        // The spell school is left at its default when the remap has no entry or the school cannot
        // be resolved.
        String targetSchoolId = SpellMappings.SCHOOL_REMAPS.get(spellId);
        if (targetSchoolId != null) {
            SchoolType school = resolveSchool(spellId, targetSchoolId);
            if (school != null) {
                event.setDefaultValue(SpellConfigParameter.SCHOOL, school);
            }
        }
        // Overrides are applied whether or not the school remap succeeded.
        SpellMappings.SpellOverride override = SpellMappings.OVERRIDES.get(spellId);
        if (override != null) {
            // A null field means "keep the library's default", so an override can change just one
            // parameter.
            if (override.cooldown() != null)
                event.setDefaultValue(SpellConfigParameter.COOLDOWN_IN_SECONDS, override.cooldown());
            if (override.mana() != null)
                event.setDefaultValue(SpellConfigParameter.MANA_MULTIPLIER, override.mana());
            if (override.power() != null)
                event.setDefaultValue(SpellConfigParameter.POWER_MULTIPLIER, override.power());
            if (override.maxLevel() != null)
                event.setDefaultValue(SpellConfigParameter.MAX_LEVEL, override.maxLevel());
            if (override.rarity() != null)
                event.setDefaultValue(SpellConfigParameter.MIN_RARITY, override.rarity());
        }
    }

    /**
     * Converts a school id string to a registered school, or returns null. A parse failure is
     * logged as an error, and a missing school is logged as a warning.
     */
    private static SchoolType resolveSchool(String spellId, String schoolId) {
        ResourceLocation rl;
        try {
            // ResourceLocation.parse throws on malformed ids, such as ones containing uppercase
            // letters or spaces.
            rl = ResourceLocation.parse(schoolId);
        } catch (Exception e) {
            LOGGER.error("warborn_spell_core: invalid school RL '{}' for spell '{}'", schoolId, spellId);
            return null;
        }
        // A well-formed id can still be unknown when the mod defining that school is not loaded.
        SchoolType school = SchoolRegistry.getSchool(rl);
        if (school == null) {
            LOGGER.warn("warborn_spell_core: school '{}' not found — is the mod installed?", schoolId);
        }
        return school;
    }
}
