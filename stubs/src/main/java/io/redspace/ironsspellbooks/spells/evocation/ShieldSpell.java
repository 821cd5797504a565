// Stand-in for Iron's Spells' ShieldSpell: an instant evocation spell that puts a shield in front of the caster.
package io.redspace.ironsspellbooks.spells.evocation;

import io.redspace.ironsspellbooks.api.config.DefaultConfig;
import io.redspace.ironsspellbooks.api.magic.MagicData;
import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.AbstractSpell;
import io.redspace.ironsspellbooks.api.spells.CastSource;
import io.redspace.ironsspellbooks.api.spells.CastType;
import io.redspace.ironsspellbooks.entity.spells.shield.ShieldEntity;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ShieldSpell extends AbstractSpell {
    private static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "shield");
    private static final DefaultConfig CONFIG = new DefaultConfig().setSchoolResource(SchoolRegistry.EVOCATION_RESOURCE).setMaxLevel(10).setCooldownSeconds(35).build();

    public ShieldSpell() {
        baseManaCost = 35;
        manaCostPerLevel = 5;
        baseSpellPower = 10;
        spellPowerPerLevel = 10;
    }

    public ResourceLocation getSpellResource() {
        return ID;
    }

    public DefaultConfig getDefaultConfig() {
        return CONFIG;
    }

    public CastType getCastType() {
        return CastType.INSTANT;
    }

    @Override
    public void onCast(Level level, int spellLevel, LivingEntity entity, CastSource castSource, MagicData playerMagicData) {
        ShieldEntity shield = new ShieldEntity(level, getSpellPower(spellLevel, entity));
        Vec3 pos = entity.getEyePosition().add(entity.getLookAngle().scale(1.5));
        shield.setPos(pos.x, pos.y - 1, pos.z);
        shield.setRotation(entity.getXRot(), entity.getYRot());
        level.addFreshEntity(shield);
        super.onCast(level, spellLevel, entity, castSource, playerMagicData);
    }
}
