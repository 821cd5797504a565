/*
 * Rejects armor trim recipes when the base armor comes from any namespace in a fixed block list.
 * The check runs at the head of matches and sets false before the original logic. Any other base
 * item falls through to the normal match.
 */
package net.lantanex.warborncore.mixin;

import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.SmithingRecipeInput;
import net.minecraft.world.item.crafting.SmithingTrimRecipe;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 锻造台纹饰配方不接受下列模组的盔甲: 在 {@code SmithingTrimRecipe.matches} 中,
 * 若底材是 {@code ArmorItem} 且物品命名空间在 {@code BLOCKED_NAMESPACES} 中, 直接返回 false。
 */
@Mixin(value = SmithingTrimRecipe.class, remap = false)
public class SmithingArmorTrimMixin {

    /**
     * Set.of throws on duplicate entries at class load, so each namespace may appear only once.
     * Entries must match the registry namespace exactly.
     */
    private static final Set<String> BLOCKED_NAMESPACES = Set.of(
            "irons_spellbooks",
            "wind_spellbooks",
            "ess_requiem",
            "hazennstuff",
            "hazentouvelib",
            "discerning_the_eldritch",
            "gametechbcs_spellbooks",
            "gtbcs_geomancy_plus",
            "spells_gone_wrong",
            "tunes_n_tomes",
            "reliquified_irons_spells_and_spellbooks"
    );

    @Inject(method = "matches(Lnet/minecraft/world/item/crafting/SmithingRecipeInput;Lnet/minecraft/world/level/Level;)Z", at = @At("HEAD"), cancellable = true, remap = false)
    private void wsc$blockISArmorTrim(SmithingRecipeInput input, Level level, CallbackInfoReturnable<Boolean> cir) {
        ItemStack base = input.base();
        // Only armor items are screened, so non-armor items from these namespaces still reach the
        // original match.
        if (!(base.getItem() instanceof ArmorItem)) return;
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(base.getItem());
        // For example, an armor item in the wind_spellbooks namespace makes matches return false,
        // while armor under minecraft proceeds to the original check.
        if (BLOCKED_NAMESPACES.contains(id.getNamespace())) {
            cir.setReturnValue(false);
        }
    }
}
