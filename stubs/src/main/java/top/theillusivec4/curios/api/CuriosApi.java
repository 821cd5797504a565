// Stand-in for Curios' CuriosApi: each entity's curio inventory, equipping into named slots, and gathering a curio's attribute modifiers through CurioAttributeModifierEvent.
package top.theillusivec4.curios.api;

import java.util.Optional;

import com.google.common.collect.Multimap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import top.theillusivec4.curios.api.event.CurioAttributeModifierEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.common.CuriosInventory;

public class CuriosApi {
    private static final AttachmentType<CuriosInventory> INVENTORY = AttachmentType.builder(() -> new CuriosInventory()).build();

    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        // The Optional here is always present, because the attachment creates an empty inventory
        // on first access; Curios instead gives an empty Optional for an entity that has no curio
        // inventory.
        return Optional.of(entity.getData(INVENTORY));
    }

    public static SlotContext equip(LivingEntity entity, String slotId, ItemStack stack) {
        CuriosInventory inv = entity.getData(INVENTORY);
        int index = 0;
        for (int i = 0; i < inv.slotIds.size(); i++) {
            if (!inv.slotIds.get(i).equals(slotId)) continue;
            if (inv.stacks.get(i).isEmpty()) {
                inv.stacks.set(i, stack);
                return new SlotContext(slotId, entity, index);
            }
            index++;
        }
        inv.slotIds.add(slotId);
        inv.stacks.add(stack);
        return new SlotContext(slotId, entity, index);
    }

    public static Multimap<Holder<Attribute>, AttributeModifier> getAttributeModifiers(SlotContext slot, ItemStack stack, Multimap<Holder<Attribute>, AttributeModifier> itemModifiers) {
        return NeoForge.EVENT_BUS.post(new CurioAttributeModifierEvent(stack, slot, itemModifiers)).getModifiers();
    }
}
