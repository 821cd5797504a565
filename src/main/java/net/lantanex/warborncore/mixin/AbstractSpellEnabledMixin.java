package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.SchoolType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lantanex.warborncore.SpellMappings;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Single mixin into {@link AbstractSpell} that handles both magic-school
 * remapping and disabled spells.
 */
@Mixin(value = AbstractSpell.class, remap = false)
public class AbstractSpellEnabledMixin {

    /**
     * Remap the spell's magic school by replacing the return value of
     * {@link AbstractSpell#getSchoolType}. The internal {@code school}
     * field is left untouched.
     */
    @Inject(method = "getSchoolType", at = @At("HEAD"), cancellable = true, remap = false)
    private void wsc$applySchoolRemap(CallbackInfoReturnable<SchoolType> cir) {
        // Both remap and disabled lookups are keyed by the full namespace:path string.
        String spellId = ((AbstractSpell) (Object) this).getSpellResource().toString();
        String targetSchoolId = SpellMappings.SCHOOL_REMAPS.get(spellId);
        // Spells with no entry fall through to the original getSchoolType.
        if (targetSchoolId == null) return;
        SchoolType school = SchoolRegistry.getSchool(ResourceLocation.parse(targetSchoolId));
        // If the target id resolves to no school, the original school is returned.
        if (school != null) cir.setReturnValue(school);
    }

    /**
     * Cancels {@link AbstractSpell#attemptInitiateCast} at HEAD for
     * disabled spells, returning {@code false} so the cast never starts.
     */
    @Inject(method = "attemptInitiateCast", at = @At("HEAD"), cancellable = true, remap = false)
    private void wsc$blockBannedCast(ItemStack stack, int spellLevel, Level world, Player player,
                                     CastSource castSource, boolean triggerCooldown,
                                     String castingEquipmentSlot, CallbackInfoReturnable<Boolean> cir) {
        // setReturnValue on a cancellable callback also cancels, so a disabled spell never runs
        // the original method body.
        if (SpellMappings.DISABLED.contains(((AbstractSpell) (Object) this).getSpellResource().toString())) {
            cir.setReturnValue(false);
        }
    }
}
