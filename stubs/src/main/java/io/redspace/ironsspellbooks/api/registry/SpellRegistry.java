// Stand-in for Iron's Spells' SpellRegistry: the spell registry, lookups, enabled spells and config building.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.spells.NoneSpell;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SpellRegistry {
    public static final ResourceKey<Registry<AbstractSpell>> SPELL_REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "spells"));
    public static final Registry<AbstractSpell> REGISTRY = new Registry<>(SPELL_REGISTRY_KEY);
    private static final AbstractSpell NONE = new NoneSpell();

    public static AbstractSpell none() {
        return NONE;
    }

    /**
     * Unlike Iron's Spells, which returns the none spell for an unknown id, this stub passes on
     * whatever REGISTRY.get gives.
     */
    public static AbstractSpell getSpell(ResourceLocation id) {
        return REGISTRY.get(id);
    }

    public static AbstractSpell getSpell(String id) {
        return getSpell(ResourceLocation.parse(id));
    }

    public static List<AbstractSpell> getEnabledSpells() {
        return REGISTRY.stream().filter(AbstractSpell::isEnabled).toList();
    }

    public static void buildSpellConfigs() {
        for (AbstractSpell spell : REGISTRY) spell.buildConfig();
    }
}
