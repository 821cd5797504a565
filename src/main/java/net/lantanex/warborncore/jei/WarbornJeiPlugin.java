package net.lantanex.warborncore.jei;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.ISpellContainer;
import io.redspace.ironsspellbooks.registries.ItemRegistry;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.lantanex.warborncore.SpellMappings;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * JEI plugin that hides scrolls for disabled spells once the JEI runtime
 * is available.
 */
@JeiPlugin
public class WarbornJeiPlugin implements IModPlugin {
    private static final Logger LOGGER = LogManager.getLogger("warborn_spell_core");

    /**
     * JEI identifies this plugin by this id. Its namespace matches the logger name above.
     */
    private static final ResourceLocation PLUGIN_UID = ResourceLocation.fromNamespaceAndPath(
            "warborn_spell_core", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_UID;
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime runtime) {
        // All variants are collected first, then removed in a single runtime call.
        List<ItemStack> toHide = new ArrayList<>();

        for (String spellId : SpellMappings.DISABLED) {
            // Parse the spell id. A malformed entry in the DISABLED set
            // would otherwise throw and abort the whole loop, killing
            // JEI scroll removal for every other spell. Skip bad
            // entries with a warning instead.
            ResourceLocation spellRL;
            try {
                spellRL = ResourceLocation.parse(spellId);
            } catch (Exception e) {
                LOGGER.warn("warborn_spell_core JEI: invalid spell RL '{}', skipping", spellId);
                continue;
            }

            // Skip ids that don't resolve to a registered spell.
            AbstractSpell spell = SpellRegistry.getSpell(spellRL);
            // Both a null result and the irons_spellbooks:none spell are skipped, so neither
            // produces scrolls.
            if (spell == null || spell.getSpellId().equals("irons_spellbooks:none")) {
                continue;
            }
            int maxLevel = spell.getMaxLevel();

            // One scroll per level from 1 to maxLevel inclusive. For example, maxLevel 5 gives 5
            // stacks, and a maxLevel below 1 gives none.
            for (int level = 1; level <= maxLevel; level++) {
                try {
                    // Each level needs its own stack, because the container written below carries
                    // that spell and level.
                    ItemStack scroll = new ItemStack(ItemRegistry.SCROLL.get());
                    ISpellContainer container = ISpellContainer.createScrollContainer(spell, level, scroll);
                    ISpellContainer.set(scroll, container);
                    toHide.add(scroll);
                } catch (Exception e) {
                    LOGGER.warn("warborn_spell_core JEI: failed to build scroll for {} level {}: {}",
                            spellId, level, e.getMessage());
                }
            }
        }

        // The JEI removal call is skipped when nothing was collected.
        if (!toHide.isEmpty()) {
            LOGGER.info("warborn_spell_core: hiding {} scroll variants from JEI", toHide.size());
            runtime.getIngredientManager().removeIngredientsAtRuntime(VanillaTypes.ITEM_STACK, toHide);
        }
    }
}
