// Stand-in for Iron's Spells' SpellSummonEvent: posted for each summoned creature.
package io.redspace.ironsspellbooks.api.events;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class SpellSummonEvent extends Event {
    private final LivingEntity creature;

    /**
     * The caster, spell id and spell level are accepted but dropped, so only the summoned creature
     * can be read back; Iron's Spells' SpellSummonEvent keeps them and has getters for them.
     */
    public SpellSummonEvent(LivingEntity caster, LivingEntity creature, ResourceLocation spellId, int spellLevel) {
        this.creature = creature;
    }

    public LivingEntity getCreature() {
        return creature;
    }
}
