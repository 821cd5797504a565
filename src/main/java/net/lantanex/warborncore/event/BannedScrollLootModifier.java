/*
 * Strips generated loot of any item that carries a disabled spell, before the loot reaches the
 * world. The loot system calls apply with the finished item list, and the list is filtered in
 * place. Each stack is checked through its spell container, and every active spell id is compared
 * as a string against SpellMappings.DISABLED.
 */
package net.lantanex.warborncore.event;

import com.mojang.serialization.MapCodec;

import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.lantanex.warborncore.SpellMappings;

/**
 * Loot modifier that removes generated items carrying any spell from
 * {@link SpellMappings#DISABLED}.
 */
public class BannedScrollLootModifier implements IGlobalLootModifier {

    /**
     * The modifier has no configurable fields, so a unit codec that always decodes to one fresh
     * instance is enough.
     */
    public static final MapCodec<BannedScrollLootModifier> CODEC =
            MapCodec.unit(new BannedScrollLootModifier());

    @Override
    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Filters in place and returns the same list, so no copy is made.
        generatedLoot.removeIf(BannedScrollLootModifier::hasBannedSpell);
        return generatedLoot;
    }

    private static boolean hasBannedSpell(ItemStack stack) {
        ISpellContainer container = ISpellContainer.get(stack);
        // Stacks with no spell container, such as ordinary items, are always kept.
        if (container == null) return false;
        for (SpellSlot slot : container.getActiveSpells()) {
            // Ids are compared in their "namespace:path" string form, which is how the entries in
            // DISABLED are written.
            String spellId = slot.getSpell().getSpellResource().toString();
            if (SpellMappings.DISABLED.contains(spellId)) return true;
        }
        return false;
    }

    @Override
    public MapCodec<? extends IGlobalLootModifier> codec() {
        return CODEC;
    }
}
