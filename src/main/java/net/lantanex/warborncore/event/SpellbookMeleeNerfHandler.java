/*
 * Lowers the melee damage of anyone wearing a spellbook in the Curios "spellbook" slot. It adds a
 * single attack damage modifier whenever such an item's curio attributes are computed.
 */
package net.lantanex.warborncore.event;

import io.redspace.ironsspellbooks.api.item.ISpellbook;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;

public class SpellbookMeleeNerfHandler {

    /**
     * The modifier keeps a constant id, so it can be identified as this handler's nerf.
     */
    private static final ResourceLocation NERF_ID = ResourceLocation.fromNamespaceAndPath(
            "warborn_spell_core", "spellbook_melee_nerf");

    public static void onCurioAttributeModifiers(CurioAttributeModifierEvent event) {
        // Spellbooks worn in any other slot are skipped, as are non-spellbook items in this slot.
        if (!event.getSlotContext().identifier().equals("spellbook")) return;
        if (!(event.getItemStack().getItem() instanceof ISpellbook)) return;
        // ADD_MULTIPLIED_TOTAL with -0.25 scales the final attack damage by 0.75, so 8 damage
        // becomes 6.
        event.addModifier(Attributes.ATTACK_DAMAGE,
                new AttributeModifier(NERF_ID, -0.25, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL));
    }
}
