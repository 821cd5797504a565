// Stand-in for Iron's Spells' SyncedSpellData: the spells an entity has learned.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import java.util.HashSet;
import java.util.Set;

public class SyncedSpellData {
    private final Set<String> learnedSpells = new HashSet<>();

    public boolean isSpellLearned(AbstractSpell spell) {
        return learnedSpells.contains(spell.getSpellId());
    }

    public void learnSpell(AbstractSpell spell) {
        learnedSpells.add(spell.getSpellId());
    }
}
