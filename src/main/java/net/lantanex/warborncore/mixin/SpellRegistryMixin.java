/*
 * Runs after getEnabledSpells returns and swaps its result for a new list without any spell whose
 * resource location string appears in SpellMappings.DISABLED, leaving the order of the remaining
 * spells unchanged.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;

import java.util.List;

import net.lantanex.warborncore.SpellMappings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Filters spells listed in {@link net.lantanex.warborncore.SpellMappings#DISABLED} out of
 * {@code SpellRegistry.getEnabledSpells()}.
 */
@Mixin(targets = "io.redspace.ironsspellbooks.api.registry.SpellRegistry", remap = false)
public class SpellRegistryMixin {

    /**
     * With require = 0, a missing or renamed target method leaves the registry unfiltered instead
     * of failing mixin application.
     */
    @Inject(method = "getEnabledSpells", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
    private static void wsc$filterBannedSpells(CallbackInfoReturnable<List<AbstractSpell>> cir) {
        // Matching is an exact string comparison on the full resource location, so an entry must
        // carry both namespace and path to match.
        List<AbstractSpell> filtered = cir.getReturnValue().stream()
            .filter(spell -> !SpellMappings.DISABLED.contains(spell.getSpellResource().toString()))
            .toList();
        // Stream.toList gives an unmodifiable list, so callers get a read-only result.
        cir.setReturnValue(filtered);
    }
}
