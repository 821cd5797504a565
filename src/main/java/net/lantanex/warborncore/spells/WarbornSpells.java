/*
 * Builds a deferred register against SpellRegistry.SPELL_REGISTRY_KEY, adds the mod's spells to
 * it, and attaches it to the mod bus.
 */
package net.lantanex.warborncore.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class WarbornSpells {

    private WarbornSpells() {
    }

    public static void register(IEventBus modBus) {
        DeferredRegister<AbstractSpell> spells =
            DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "warborn_spell_core");
        // Each spell is built eagerly and its supplier hands back that same instance, so the
        // registered object is the one whose getSpellName() gave the id.
        FlowerFieldSpell flowerField = new FlowerFieldSpell();
        spells.register(flowerField.getSpellName(), () -> flowerField);
        TauntSpell taunt = new TauntSpell();
        spells.register(taunt.getSpellName(), () -> taunt);
        spells.register(modBus);
    }
}
