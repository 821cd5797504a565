// Stand-in for Iron's Spells' SpellData: a spell at a level, as held in a spell container slot.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;

public record SpellData(AbstractSpell spell, int level, boolean locked) {
    public static final SpellData EMPTY = new SpellData(SpellRegistry.none(), 0, false);

    public AbstractSpell getSpell() {
        return spell;
    }
}
