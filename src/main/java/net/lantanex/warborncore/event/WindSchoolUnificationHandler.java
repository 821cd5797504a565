/*
 * Applies the spell power moves listed below to every item's attribute modifiers. The handler runs
 * once per item attribute event. It performs the two general swaps on every item and performs the
 * nature-to-holy swap only for the four exact armor ids. Each swap resolves the target attribute
 * in the registry, collects the entries matching the source id, then removes each one and re-adds
 * it under the target. The two general swaps share no attribute, so their order does not change
 * the result.
 */
package net.lantanex.warborncore.event;

import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.neoforged.neoforge.event.ItemAttributeModifierEvent;

/**
 * Moves item attribute modifiers from one spell power attribute to another, keeping each
 * modifier's id, amount, operation and slot:
 *
 * <ul>
 *   <li>{@code asterismarcanum:astral_spell_power} → {@code hazentouvelib:cosmic_spell_power}</li>
 *   <li>{@code hazentouvelib:radiance_spell_power} → {@code gtbcs_geomancy_plus:geo_spell_power}</li>
 *   <li>{@code hazennstuff:lemon_god_*} armor: {@code irons_spellbooks:nature_spell_power} →
 *       {@code irons_spellbooks:holy_spell_power}</li>
 * </ul>
 */
public class WindSchoolUnificationHandler {

    /**
     * The ids are parsed once at class load. Only the target ids need a registry entry; the source
     * ids are matched by location alone.
     */
    private static final ResourceLocation IS_NATURE_POWER_RL =
            ResourceLocation.parse("irons_spellbooks:nature_spell_power");
    private static final ResourceLocation IS_HOLY_POWER_RL =
            ResourceLocation.parse("irons_spellbooks:holy_spell_power");

    private static final ResourceLocation ASAR_ASTRAL_POWER_RL =
            ResourceLocation.parse("asterismarcanum:astral_spell_power");
    private static final ResourceLocation HL_COSMIC_POWER_RL =
            ResourceLocation.parse("hazentouvelib:cosmic_spell_power");
    private static final ResourceLocation HL_RADIANCE_POWER_RL =
            ResourceLocation.parse("hazentouvelib:radiance_spell_power");
    private static final ResourceLocation GTBCS_GEO_POWER_RL =
            ResourceLocation.parse("gtbcs_geomancy_plus:geo_spell_power");

    /**
     * Exact ids, so no other item with "lemon_god" in its name is affected.
     */
    private static final Set<String> LEMON_GOD_ITEMS = Set.of(
            "hazennstuff:lemon_god_helmet",
            "hazennstuff:lemon_god_chestplate",
            "hazennstuff:lemon_god_leggings",
            "hazennstuff:lemon_god_boots"
    );

    public static void onItemAttributeModifiers(ItemAttributeModifierEvent event) {
        swapAttribute(event, ASAR_ASTRAL_POWER_RL, HL_COSMIC_POWER_RL);
        swapAttribute(event, HL_RADIANCE_POWER_RL, GTBCS_GEO_POWER_RL);

        // Unlike the general swaps, this one depends on the item, so the item's registry id is
        // looked up.
        String itemId = BuiltInRegistries.ITEM.getKey(event.getItemStack().getItem()).toString();
        if (LEMON_GOD_ITEMS.contains(itemId)) {
            swapAttribute(event, IS_NATURE_POWER_RL, IS_HOLY_POWER_RL);
        }
    }

    /**
     * Does nothing when the target attribute is not registered, which leaves the source modifiers
     * where they were instead of dropping them.
     */
    private static void swapAttribute(ItemAttributeModifierEvent event,
                                      ResourceLocation fromRL,
                                      ResourceLocation toRL) {
        Holder<Attribute> toHolder = BuiltInRegistries.ATTRIBUTE
                .getHolder(toRL).orElse(null);
        if (toHolder == null) return;
        // Entries are gathered into a list before any change, so the event's modifiers are not
        // altered while being streamed.
        List<ItemAttributeModifiers.Entry> toSwap = event.getModifiers().stream()
                .filter(e -> e.attribute().is(fromRL))
                .toList();
        // Items without the source attribute return here, which is the common case.
        if (toSwap.isEmpty()) return;
        for (ItemAttributeModifiers.Entry entry : toSwap) {
            // The entry is removed by its source attribute and modifier id. Then the same modifier
            // object is re-added under the target in the same slot, so a +2 astral bonus becomes
            // +2 cosmic.
            event.removeModifier(entry.attribute(), entry.modifier().id());
            event.addModifier(toHolder, entry.modifier(), entry.slot());
        }
    }

}
