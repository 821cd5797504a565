// Stand-in for Iron's Spells' ISpellbook: marks spellbook items.
package io.redspace.ironsspellbooks.api.item;

public interface ISpellbook {
}
