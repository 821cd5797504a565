// Stand-in for Netherman's AzazelArmorItem: armour that lets its wearer glide like an elytra, with a five-line tooltip.
package com.benji.netherman.common.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public class AzazelArmorItem extends Item {
    public AzazelArmorItem(Item.Properties properties) {
        super(properties);
    }

    public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
        return true;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.translatable("tooltip.netherman.azazel_armor.set_bonus"));
        tooltip.add(Component.translatable("tooltip.netherman.azazel_armor.fire_immunity"));
        tooltip.add(Component.translatable("tooltip.netherman.azazel_armor.lava_walking"));
        tooltip.add(Component.translatable("tooltip.netherman.azazel_armor.flight"));
        tooltip.add(Component.translatable("tooltip.netherman.azazel_armor.boost"));
    }
}
