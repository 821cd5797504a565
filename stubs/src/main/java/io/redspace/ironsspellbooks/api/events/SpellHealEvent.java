// Stand-in for Iron's Spells' SpellHealEvent: posted when a spell heals a target.
package io.redspace.ironsspellbooks.api.events;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.world.entity.LivingEntity;
import net.neoforged.bus.api.Event;

public class SpellHealEvent extends Event {
    private final LivingEntity caster;
    private final LivingEntity target;
    private final float healAmount;
    private final SchoolType schoolType;

    public SpellHealEvent(LivingEntity caster, LivingEntity target, float healAmount, SchoolType schoolType) {
        this.caster = caster;
        this.target = target;
        this.healAmount = healAmount;
        this.schoolType = schoolType;
    }

    public LivingEntity getEntity() {
        return caster;
    }

    public LivingEntity getTargetEntity() {
        return target;
    }

    public float getHealAmount() {
        return healAmount;
    }

    public SchoolType getSchoolType() {
        return schoolType;
    }
}
