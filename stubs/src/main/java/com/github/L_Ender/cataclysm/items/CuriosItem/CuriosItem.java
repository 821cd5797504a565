// Stand-in for Cataclysm's CuriosItem: a curio whose attribute modifiers per slot index come from a function.
package com.github.L_Ender.cataclysm.items.CuriosItem;

import java.util.function.Function;

import com.google.common.collect.Multimap;
import net.minecraft.core.Holder;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.Item;

public class CuriosItem extends Item {
    private final Function<Integer, Multimap<Holder<Attribute>, AttributeModifier>> attributes;

    public CuriosItem(Item.Properties properties, Function<Integer, Multimap<Holder<Attribute>, AttributeModifier>> attributes) {
        super(properties);
        this.attributes = attributes;
    }
}
