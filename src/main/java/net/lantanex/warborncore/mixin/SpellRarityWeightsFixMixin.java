package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Guards {@code AbstractSpell}'s rarity weight lookups: the list access in
 * {@code getMinLevelForRarity} is clamped into the list's bounds, and after
 * {@code initializeRarityWeights} a list whose size does not match {@code max - min + 1} (with
 * {@code minRarity == 0}) is rebuilt as cumulative weights over just the spell's rarity range.
 */
@Mixin(value = AbstractSpell.class, remap = false)
public abstract class SpellRarityWeightsFixMixin {

    private static final Logger WSC_LOGGER = LogManager.getLogger("warborn_spell_core");

    @Shadow
    private List<Double> rarityWeights;

    @Shadow
    public abstract int getMinRarity();

    @Shadow
    public abstract int getMaxRarity();

    /**
     * The Mixin replaces this body with the target's final method, so the throw never runs.
     */
    @Shadow
    public final String getSpellId() {
        throw new UnsupportedOperationException();
    }

    /**
     * No ordinal is set, so every List.get call in getMinLevelForRarity goes through this clamp,
     * not only rarityWeights.
     */
    @Redirect(
            method = "getMinLevelForRarity",
            at = @At(value = "INVOKE", target = "Ljava/util/List;get(I)Ljava/lang/Object;"),
            remap = false,
            require = 0)
    private Object wsc$clampRarityWeightIndex(List<?> list, int index) {
        if (list.isEmpty()) {
            WSC_LOGGER.warn("wsc$clampRarityWeightIndex: spell '{}' has EMPTY rarityWeights (minRarity={}, maxRarity={}), requested index {}", getSpellId(), getMinRarity(), getMaxRarity(), index);
            // Returns 1.0 because an empty list has no index to clamp to, and get would throw.
            return 1.0;
        }
        if (index < 0 || index >= list.size()) {
            WSC_LOGGER.warn("wsc$clampRarityWeightIndex: spell '{}' requested out-of-bounds index {} on rarityWeights of size {} (minRarity={}, maxRarity={})", getSpellId(), index, list.size(), getMinRarity(), getMaxRarity());
        }
        // Clamp into the list's bounds instead of throwing.
        int clamped = Math.max(0, Math.min(index, list.size() - 1));
        // With size 5, index 7 reads element 4 and index -1 reads element 0.
        return list.get(clamped);
    }

    /**
     * Runs after {@code initializeRarityWeights()}; when {@code minRarity == 0} and the list size
     * does not match the spell's rarity range, rebuilds {@code rarityWeights} as cumulative weights
     * over the raw config entries from {@code min} to {@code max}, normalized to sum to 1.
     */
    @Inject(method = "initializeRarityWeights", at = @At("RETURN"), remap = false, require = 0)
    private void wsc$fixUntrimmedRarityWeights(CallbackInfo ci) {
        int minRarity = getMinRarity();
        int maxRarity = getMaxRarity();
        // For min 0 and max 4, this expects 5 entries.
        int expectedSize = maxRarity + 1 - minRarity;
        // Only lists with minRarity 0 are rebuilt; a null list, or one that already has the
        // expected size, is kept as it is.
        if (minRarity != 0 || rarityWeights == null || rarityWeights.size() == expectedSize) {
            return;
        }
        List<Double> rarityRawConfig = SpellRarity.getRawRarityConfig();
        // maxRarity + 1 past the raw config's size makes subList throw IndexOutOfBoundsException.
        List<Double> subList = rarityRawConfig.subList(minRarity, maxRarity + 1);
        double subtotal = subList.stream().mapToDouble(Double::doubleValue).sum();
        // This simplifies to weight / subtotal. For example, [0.5, 0.3] with subtotal 0.8 becomes
        // [0.625, 0.375].
        List<Double> rescaled = subList.stream().map(weight -> (weight / subtotal) * (1.0 - subtotal) + weight).toList();
        List<Double> fixed = new ArrayList<>();
        double runningSum = 0.0;
        // Running sum, so the example gives [0.625, 1.0]. The last entry is 1.0 up to
        // floating-point rounding.
        for (Double weight : rescaled) {
            runningSum += weight;
            fixed.add(runningSum);
        }
        // Swaps in a new list and leaves the old one unchanged.
        rarityWeights = fixed;
    }
}
