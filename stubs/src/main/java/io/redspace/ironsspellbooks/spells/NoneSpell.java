// Stand-in for Iron's Spells' NoneSpell: the empty spell of an empty slot.
package io.redspace.ironsspellbooks.spells;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastType;
import net.minecraft.resources.ResourceLocation;

public class NoneSpell extends AbstractSpell {
    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "none");
    private static final DefaultConfig CONFIG = new DefaultConfig().setMaxLevel(0).setEnabled(false).build();

    public ResourceLocation getSpellResource() {
        return ID;
    }

    public DefaultConfig getDefaultConfig() {
        return CONFIG;
    }

    public CastType getCastType() {
        return CastType.NONE;
    }
}
