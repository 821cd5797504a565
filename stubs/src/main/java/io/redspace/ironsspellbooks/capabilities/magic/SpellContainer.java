// Stand-in for Iron's Spells' SpellContainer: a fixed number of spell slots, empty slots being null.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class SpellContainer implements ISpellContainer {
    private final SpellSlot[] slots;

    public SpellContainer(int maxSpells) {
        slots = new SpellSlot[maxSpells];
    }

    public void addSpellAtIndex(AbstractSpell spell, int level, int index, boolean locked) {
        slots[index] = SpellSlot.of(new SpellData(spell, level, locked), index);
    }

    @Override
    public SpellSlot[] getAllSpells() {
        return Arrays.copyOf(slots, slots.length);
    }

    @Override
    public List<SpellSlot> getActiveSpells() {
        return Arrays.stream(slots).filter(Objects::nonNull).filter(s -> s.getSpell() != SpellRegistry.none()).toList();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SpellContainer c && Arrays.equals(slots, c.slots);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(slots);
    }
}
