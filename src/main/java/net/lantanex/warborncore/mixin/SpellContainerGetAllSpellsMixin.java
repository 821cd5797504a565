package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.SpellData;
import io.redspace.ironsspellbooks.api.spells.SpellSlot;
import io.redspace.ironsspellbooks.capabilities.magic.SpellContainer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Replaces null entries in the array returned by {@code SpellContainer.getAllSpells()} with empty
 * {@link SpellSlot}s at the same index, so callers never see a null slot.
 */
@Mixin(value = SpellContainer.class, remap = false)
public class SpellContainerGetAllSpellsMixin {

    /**
     * cancellable = true is required for setReturnValue; the handler runs at every return point of
     * getAllSpells.
     */
    @Inject(method = "getAllSpells", at = @At("RETURN"), cancellable = true, remap = false)
    private void wsc$fillEmptySlots(CallbackInfoReturnable<SpellSlot[]> cir) {
        // The returned array must be non-null; a null array would throw here.
        SpellSlot[] slots = cir.getReturnValue();
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null) {
                // The empty slot takes index i, so its index matches its position in the array.
                slots[i] = SpellSlot.of(SpellData.EMPTY, i);
            }
        }
        cir.setReturnValue(slots);
    }
}
