/*
 * Scales down the attack damage of every item whose registry id starts with
 * "iceandfire:dragonsteel_". Each attack damage modifier is rebuilt with 0.4 times its amount. It
 * keeps its id, operation and slot, and replaces the original in the event.
 */
package net.lantanex.warborncore.event;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

public class DragonsteelNerfHandler {

    /**
     * Multiplies each modifier amount: a +10 damage modifier becomes +4.
     */
    private static final double DAMAGE_SCALE = 0.4;

    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        String itemId = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem()).toString();
        if (!itemId.startsWith("iceandfire:dragonsteel_")) return;

        // The matching entries are collected into a list first, so the event's modifiers are not
        // changed while they are being streamed.
        List<ItemAttributeModifiers.Entry> damageModifiers = event.getModifiers()
                .stream()
                .filter(e -> e.attribute().is(Attributes.ATTACK_DAMAGE))
                .toList();

        for (ItemAttributeModifiers.Entry entry : damageModifiers) {
            AttributeModifier old = entry.modifier();
            // The old entry is removed by its id before re-adding with that same id, so the item
            // ends up with one scaled modifier rather than two.
            event.removeModifier(entry.attribute(), old.id());
            event.addModifier(entry.attribute(),
                    new AttributeModifier(old.id(), old.amount() * DAMAGE_SCALE, old.operation()),
                    entry.slot());
        }
    }
}
