/*
 * Mixes into the tail of every Item's appendHoverText but acts only on Cataclysm CuriosItem
 * instances. It reads the private attributes function once by reflection when the class loads,
 * applies it to 0, and adds one line per returned modifier in the vanilla style. Non-negative
 * amounts get a blue plus line and negative amounts a red take line, with multiplier operations
 * shown as percentages.
 */
package net.lantanex.warborncore.mixin;

import com.github.L_Ender.cataclysm.items.CuriosItem.CuriosItem;
import com.google.common.collect.Multimap;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.ItemAttributeModifiers;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Appends the attribute modifiers of Cataclysm curio items to their tooltip.
 *
 * <p>The modifiers are read for slot 0 through reflection on the
 * {@code attributes} field of {@code CuriosItem}. Any failure (e.g. the
 * field missing) adds no lines instead of crashing.
 */
@Mixin(value = Item.class, remap = false)
public class CataclysmCurioTooltipMixin {

    /**
     * Resolved once when this class initializes; null when the field is absent or inaccessible,
     * which turns the injection into a no-op.
     */
    private static final Field ATTRIBUTES_FIELD = resolveAttributesField();

    private static Field resolveAttributesField() {
        try {
            // getDeclaredField sees only fields declared on CuriosItem itself, not inherited ones.
            Field f = CuriosItem.class.getDeclaredField("attributes");
            f.setAccessible(true);
            return f;
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * require = 0 lets the mixin apply even when no appendHoverText target matches.
     */
    @Inject(method = "appendHoverText", at = @At("TAIL"), require = 0, remap = false)
    private void wsc$appendCataclysmCurioAttributes(ItemStack stack, Item.TooltipContext context,
                                                    List<Component> tooltipComponents, TooltipFlag tooltipFlag,
                                                    CallbackInfo ci) {
        if (ATTRIBUTES_FIELD == null) return;
        // The target is Item, so this check filters to CuriosItem and binds it for the reflective
        // read.
        if (!((Object) this instanceof CuriosItem curio)) return;
        try {
            // The cast is unchecked; a type mismatch would surface later as a ClassCastException,
            // which the Throwable catch absorbs.
            Function<Integer, Multimap<Holder<Attribute>, AttributeModifier>> attributesFunc =
                    (Function<Integer, Multimap<Holder<Attribute>, AttributeModifier>>) ATTRIBUTES_FIELD.get(curio);
            if (attributesFunc == null) return;
            Multimap<Holder<Attribute>, AttributeModifier> modifiers = attributesFunc.apply(0);
            if (modifiers == null || modifiers.isEmpty()) return;
            for (Map.Entry<Holder<Attribute>, AttributeModifier> entry : modifiers.entries()) {
                AttributeModifier modifier = entry.getValue();
                double amount = modifier.amount();
                // Example: ADD_MULTIPLIED_BASE with amount 0.15 displays 15, while ADD_VALUE with
                // amount 2 displays 2.
                boolean percent = modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE
                        || modifier.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL;
                double display = percent ? amount * 100.0 : amount;
                // A negative amount selects the take key and Math.abs drops the sign, so a
                // multiplier of -0.1 shows as 10 on a red take line.
                String key = amount >= 0.0
                        ? "attribute.modifier.plus." + modifier.operation().id()
                        : "attribute.modifier.take." + modifier.operation().id();
                tooltipComponents.add(Component.translatable(key,
                                ItemAttributeModifiers.ATTRIBUTE_MODIFIER_FORMAT.format(Math.abs(display)),
                                Component.translatable(entry.getKey().value().getDescriptionId()))
                        .withStyle(amount >= 0.0 ? ChatFormatting.BLUE : ChatFormatting.RED));
            }
        } catch (Throwable ignored) {
            // Leave the tooltip unchanged on any failure.
        }
    }
}
