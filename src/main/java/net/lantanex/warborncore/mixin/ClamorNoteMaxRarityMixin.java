package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;

import net.alshanex.tunes_n_tomes.spells.ClamorNoteSpell;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Caps the max rarity of Tunes and Tomes' {@code ClamorNoteSpell} at
 * Uncommon by redirecting the {@code SpellRarity.getValue()} calls in the
 * {@link AbstractSpell} constructor. Other spells get the original value.
 *
 * <p>{@code require = 0}: if no matching call exists, the redirect simply
 * doesn't apply.
 */
@Mixin(value = AbstractSpell.class, remap = false)
public class ClamorNoteMaxRarityMixin {

    @Redirect(
        method = "<init>",
        at = @At(value = "INVOKE",
                 target = "Lio/redspace/ironsspellbooks/api/spells/SpellRarity;getValue()I"),
        remap = false,
        require = 0
    )
    private int wsc$clampClamorNoteMaxRarity(SpellRarity rarity) {
        // Casting through Object allows the instanceof check against a class this mixin does not
        // extend. Every getValue call in the constructor is redirected, so all of them yield
        // Uncommon's value for this spell.
        if ((Object) this instanceof ClamorNoteSpell) {
            return SpellRarity.UNCOMMON.getValue();
        }
        // Every other spell keeps the rarity's own value.
        return rarity.getValue();
    }
}
