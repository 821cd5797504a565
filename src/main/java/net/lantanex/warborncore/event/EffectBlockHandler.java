/*
 * Prevents the listed mob effects from being applied to any living entity. The check runs on the
 * applicability event, before the effect is added.
 */
package net.lantanex.warborncore.event;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.event.entity.living.MobEffectEvent;

public class EffectBlockHandler {

    // Effects that should never be applied to any living entity.
    private static final Set<ResourceLocation> BLOCKED_EFFECTS = Set.of(
            ResourceLocation.parse("hazennstuff:mage_set_bonus")
    );

    public static void onEffectApplicable(MobEffectEvent.Applicable event) {
        // The effect is identified by the location of its registry key.
        if (BLOCKED_EFFECTS.contains(
                event.getEffectInstance().getEffect().unwrapKey()
                        .map(k -> k.location()).orElse(null))) {
            // Only the blocked effect is refused. The event is otherwise left unchanged.
            event.setResult(MobEffectEvent.Applicable.Result.DO_NOT_APPLY);
        }
    }
}
