// Stand-in for Tunes and Tomes' ClamorNoteSpell: an instant evocation spell up to level 5.
package net.alshanex.tunes_n_tomes.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;

public class ClamorNoteSpell extends AbstractSpell {
    private final DefaultConfig config = new DefaultConfig().setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE).setMaxLevel(5).setCooldownSeconds(10);

    public ResourceLocation getSpellResource() {
        return ResourceLocation.fromNamespaceAndPath("tunes_n_tomes", "clamor_note");
    }

    public DefaultConfig getDefaultConfig() {
        return config;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }
}
