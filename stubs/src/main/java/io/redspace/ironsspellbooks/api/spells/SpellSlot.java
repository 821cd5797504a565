// Stand-in for Iron's Spells' SpellSlot: a spell container slot (its spell data and index).
package io.redspace.ironsspellbooks.api.spells;

public record SpellSlot(SpellData spellData, int index) {
    public static SpellSlot of(SpellData data, int index) {
        return new SpellSlot(data, index);
    }

    public AbstractSpell getSpell() {
        return spellData.getSpell();
    }
}
