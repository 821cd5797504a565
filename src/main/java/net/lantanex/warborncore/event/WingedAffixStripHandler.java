/*
 * Removes the Apotheosis "winged" affix from chest slot items. It does this when an item is
 * equipped into the chest slot and when a player logs in, which covers a chestplate already worn.
 * Both paths call one helper, which rewrites the stack's affix component without that affix.
 */
package net.lantanex.warborncore.event;

import dev.shadowsoffire.apotheosis.Apoth;
import dev.shadowsoffire.apotheosis.affix.ItemAffixes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.entity.living.LivingEquipmentChangeEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class WingedAffixStripHandler {

    private static final ResourceLocation WINGED_AFFIX_ID = ResourceLocation.fromNamespaceAndPath(
            "apotheosis", "armor/attribute/winged");

    public static void onEquipmentChange(LivingEquipmentChangeEvent event) {
        // Only the chest slot matters, and only the newly equipped stack is stripped.
        if (event.getSlot() != EquipmentSlot.CHEST) return;
        strip(event.getTo());
    }

    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        // Login checks the chestplate already worn, since no equipment change fires for it.
        strip(event.getEntity().getItemBySlot(EquipmentSlot.CHEST));
    }

    private static void strip(ItemStack stack) {
        if (stack.isEmpty()) return;
        // A stack without the affix component counts as having no affixes.
        ItemAffixes affixes = stack.getOrDefault(Apoth.Components.AFFIXES, ItemAffixes.EMPTY);
        if (affixes.isEmpty()) return;
        ItemAffixes.Builder builder = affixes.toBuilder();
        // Affixes are matched by registry id, and every other affix on the stack is kept.
        builder.removeIf(holder -> holder.is(WINGED_AFFIX_ID));
        // The rebuilt component is written back even when nothing was removed.
        stack.set(Apoth.Components.AFFIXES, builder.build());
    }
}
