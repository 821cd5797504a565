/*
 * Registers the spells under the spell registry and attaches the register to the mod event bus.
 */
package net.lantanex.warborncore.vampirism.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registry facade for the Vampire affiliation's spells.
 */
public final class VampireSpells {

    private VampireSpells() {}

    public static void register(IEventBus modBus) {
        DeferredRegister<AbstractSpell> spells =
                DeferredRegister.create(SpellRegistry.SPELL_REGISTRY_KEY, "warborn_spell_core");

        // One instance is built up front, and the supplier returns that same object every time it
        // is asked.
        SummonWerewolvesSpell summon = new SummonWerewolvesSpell();
        spells.register(summon.getSpellName(), () -> summon);

        // Attaching to the mod bus is what makes the queued entries register, so this must run
        // while the mod's bus is being set up.
        spells.register(modBus);
    }
}
