/*
 * Moves the Curios slot bonuses of the two listed Cataclysm belts from the talisman slot type to
 * the charm slot type. The handler runs for each curio attribute modifier event. It ignores every
 * other item, pulls all talisman slot modifiers out of the event, and puts each one back unchanged
 * under the charm slot attribute.
 */
package net.lantanex.warborncore.event;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;

import top.theillusivec4.curios.api.SlotAttribute;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

public class CataclysmSlotRemapHandler {

    // Items whose "talisman" slot attributes should be silently redirected to "charm".
    private static final Set<String> REMAPPED_ITEMS = Set.of(
            "cataclysm:belt_of_beginner",
            "cataclysm:belt_of_monstrosity"
    );

    public static void onCurioAttributeModifiers(CurioAttributeModifierEvent event) {
        ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem());
        // A null key or an id outside the set leaves the event untouched.
        if (itemId == null || !REMAPPED_ITEMS.contains(itemId.toString())) return;

        Holder<Attribute> talisman = SlotAttribute.getOrCreate("talisman");
        // The removal happens before the check below, so a listed belt never keeps a talisman
        // modifier, even when there is nothing to re-add.
        Collection<AttributeModifier> removed = event.removeAttribute(talisman);
        if (removed.isEmpty()) return;

        // Re-add every removed talisman modifier under the charm slot attribute.
        Holder<Attribute> charm = SlotAttribute.getOrCreate("charm");
        // The removed modifiers are copied before re-adding, so the loop does not depend on
        // whether the returned collection is tied to the event's own modifier map.
        List<AttributeModifier> snapshot = new ArrayList<>(removed);
        for (AttributeModifier modifier : snapshot) {
            // Id, amount and operation are carried over unchanged, so a belt granting +1 talisman
            // slot now grants +1 charm slot.
            event.addModifier(charm, modifier);
        }
    }
}
