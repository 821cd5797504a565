// Stand-in for Iron's Spells' ItemRegistry: the scroll item the mod reads as a constant.
package io.redspace.ironsspellbooks.registries;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemRegistry {
    private static final Item SCROLL_ITEM = new Item(new Item.Properties());
    public static final Supplier<Item> SCROLL = () -> SCROLL_ITEM;

    static {
        BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "scroll"), SCROLL_ITEM);
    }
}
