// Stand-in for Iron's Spells' Blood Step: an instant blood school spell, registered as irons_spellbooks:blood_step.
package io.redspace.ironsspellbooks.spells.blood;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;

/**
 * Without an onCast override it skips the teleport that Iron's Spells' Blood Step performs.
 */
public class BloodStepSpell extends AbstractSpell {
    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood_step");
    private final DefaultConfig config = new DefaultConfig().setSchoolResource(SchoolRegistry.BLOOD.get().getId()).build();

    public ResourceLocation getSpellResource() {
        return ID;
    }

    public DefaultConfig getDefaultConfig() {
        return config;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }
}
