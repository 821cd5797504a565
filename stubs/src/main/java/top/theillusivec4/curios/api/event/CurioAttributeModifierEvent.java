// Stand-in for Curios' CurioAttributeModifierEvent: posted on the game bus while a curio's attribute modifiers for a slot are gathered; listeners add and remove modifiers.
package top.theillusivec4.curios.api.event;

import java.util.Collection;

import com.google.common.collect.LinkedHashMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import top.theillusivec4.curios.api.SlotContext;

public class CurioAttributeModifierEvent extends Event {
    private final ItemStack stack;
    private final SlotContext slotContext;
    private final Multimap<Holder<Attribute>, AttributeModifier> modifiers;

    public CurioAttributeModifierEvent(ItemStack stack, SlotContext slotContext, Multimap<Holder<Attribute>, AttributeModifier> modifiers) {
        this.stack = stack;
        this.slotContext = slotContext;
        this.modifiers = LinkedHashMultimap.create(modifiers);
    }

    public ItemStack getItemStack() {
        return stack;
    }

    public SlotContext getSlotContext() {
        return slotContext;
    }

    /**
     * This returns the live multimap, so callers can change it directly, unlike Curios, whose
     * getModifiers gives an unmodifiable view and leaves changes to addModifier and
     * removeAttribute.
     */
    public Multimap<Holder<Attribute>, AttributeModifier> getModifiers() {
        return modifiers;
    }

    public boolean addModifier(Holder<Attribute> attribute, AttributeModifier modifier) {
        return modifiers.put(attribute, modifier);
    }

    public Collection<AttributeModifier> removeAttribute(Holder<Attribute> attribute) {
        return modifiers.removeAll(attribute);
    }
}
