/*
 * Stores a blood amount from 0 to CAPACITY in the stack's custom data under one integer key, and
 * shows it in the tooltip and the durability-style bar. Reads go through getStoredBlood, which
 * treats a stack with no custom data or no key as empty. Writes go through setStoredBlood, which
 * clamps the value and keeps any other custom data keys.
 */
package net.lantanex.warborncore.vampirism.item;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.CustomData;

public class BloodBagItem extends Item {

    /**
     * Counted in units of 100 mB, so a full bag of 80 shows as 8000 mB in the tooltip.
     */
    public static final int CAPACITY = 80;
    public static final int MAX_BLOOD_PER_DRINK = 5;

    private static final String NBT_KEY = "BloodStored";

    public BloodBagItem(Properties properties) {
        super(properties);
    }

    public static int getStoredBlood(ItemStack stack) {
        CustomData data = stack.get(DataComponents.CUSTOM_DATA);
        // A missing key reads as 0 through getInt, so a fresh bag reports empty even when other
        // custom data exists.
        return data != null ? data.copyTag().getInt(NBT_KEY) : 0;
    }

    public static void setStoredBlood(ItemStack stack, int amount) {
        // Out-of-range input is clamped rather than rejected, so 95 stores 80 and -3 stores 0.
        int clamped = Math.max(0, Math.min(amount, CAPACITY));
        // The tag is a copy, so the edit only takes effect when the new CustomData is set back on
        // the stack below.
        CompoundTag tag = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
        tag.putInt(NBT_KEY, clamped);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
    }

    @Override
    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        int stored = getStoredBlood(stack);
        int storedMb = stored * 100;

        // Equals CAPACITY times 100.
        int capacityMb = 8000;
        // Dark gray when empty, dark red at or above capacity, and red for anything in between.
        ChatFormatting fillColor =
                stored == 0 ? ChatFormatting.DARK_GRAY :
                        stored >= CAPACITY ? ChatFormatting.DARK_RED :
                                ChatFormatting.RED;

        tooltip.add(Component.literal("Blood: " + storedMb + " mB / " + capacityMb + " mB")
                .withStyle(fillColor));

        tooltip.add(Component.literal("Stores blood.")
                .withStyle(ChatFormatting.GRAY));
    }

    @Override
    public boolean isBarVisible(ItemStack stack) {
        return getStoredBlood(stack) > 0;
    }

    @Override
    public int getBarWidth(ItemStack stack) {
        // Scales the stored amount onto the 13-pixel bar, so 40 of 80 gives 6.5, which rounds to
        // 7.
        return Math.round(13.0F * getStoredBlood(stack) / CAPACITY);
    }

    @Override
    public int getBarColor(ItemStack stack) {
        return 0xAA0000;
    }
}
