// Stand-in for Iron's Spells' SpellCooldownAddedEvent: Pre is posted before a cooldown is stored; its effective cooldown can be changed.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public abstract class SpellCooldownAddedEvent extends Event {
    private final AbstractSpell spell;
    private final LivingEntity entity;
    protected int effectiveCooldown;

    /**
     * The cast source is accepted but dropped, so listeners cannot read it here; Iron's Spells'
     * event keeps it and has a getter for it.
     */
    protected SpellCooldownAddedEvent(AbstractSpell spell, LivingEntity entity, int effectiveCooldown, CastSource castSource) {
        this.spell = spell;
        this.entity = entity;
        this.effectiveCooldown = effectiveCooldown;
    }

    public AbstractSpell getSpell() {
        return spell;
    }

    public LivingEntity getEntity() {
        return entity;
    }

    public int getEffectiveCooldown() {
        return effectiveCooldown;
    }

    public static class Pre extends SpellCooldownAddedEvent {
        public Pre(AbstractSpell spell, LivingEntity entity, int effectiveCooldown, CastSource castSource) {
            super(spell, entity, effectiveCooldown, castSource);
        }

        public void setEffectiveCooldown(int cooldown) {
            effectiveCooldown = cooldown;
        }
    }
}
