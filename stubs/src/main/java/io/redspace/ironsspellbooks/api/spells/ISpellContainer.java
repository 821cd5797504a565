// Stand-in for Iron's Spells' ISpellContainer: the spells an item stack carries, stored as a stack data component.
package io.redspace.ironsspellbooks.api.spells;

import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;
import java.util.List;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.ItemStack;

public interface ISpellContainer {
    DataComponentType<ISpellContainer> COMPONENT = DataComponentType.<ISpellContainer>builder().build();

    List<SpellSlot> getActiveSpells();

    SpellSlot[] getAllSpells();

    static ISpellContainer get(ItemStack stack) {
        return stack.get(COMPONENT);
    }

    static void set(ItemStack stack, ISpellContainer container) {
        stack.set(COMPONENT, container);
    }

    static ISpellContainer createScrollContainer(AbstractSpell spell, int level, ItemStack stack) {
        SpellContainer container = new SpellContainer(1);
        container.addSpellAtIndex(spell, level, 0, true);
        return container;
    }
}
