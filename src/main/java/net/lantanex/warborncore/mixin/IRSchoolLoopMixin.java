/*
 * Filters the school list returned by getLoopSchools after the original has built it, dropping
 * eight fixed school ids. Every other entry is kept in its original order.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.api.spells.SchoolType;

import java.util.List;

import net.minecraft.core.Holder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * 拦截 {@code SchoolUtils.getLoopSchools()} 的返回值, 从列表中剥除下列学派条目。
 */
@Mixin(targets = "com.relimer.ironsrestrictions.util.SchoolUtils", remap = false)
public class IRSchoolLoopMixin {

    // require = 0: 目标方法未命中时静默跳过。
    @Inject(method = "getLoopSchools", at = @At("RETURN"), cancellable = true, remap = false, require = 0)
    private static void wsc$removeEmptySchools(CallbackInfoReturnable<List<Holder.Reference<SchoolType>>> cir) {
        // The replacement list comes from Stream.toList, so the value callers receive is
        // unmodifiable.
        cir.setReturnValue(
                cir.getReturnValue().stream().filter(holder -> {
                    // Each key is compared in its "namespace:path" form. For example, a holder
                    // keyed irons_spellbooks:hydro is removed while irons_spellbooks:fire stays.
                    // Matching is exact, so any id that differs in case or spelling passes
                    // through.
                    String key = holder.key().location().toString();
                    return !key.equals("aces_spell_utils:technomancy")
                            && !key.equals("aces_spell_utils:ritual")
                            && !key.equals("aces_spell_utils:hydro")
                            && !key.equals("irons_spellbooks:hydro")
                            && !key.equals("hazentouvelib:radiance")
                            && !key.equals("iss_magicfromtheeast:dune")
                            && !key.equals("asterismarcanum:astral")
                            && !key.equals("wind_spellbooks:wind");
                }).toList()
        );
    }
}
