// Stand-in for Iron's Spells' DefaultConfig: a spell's configurable defaults (school, rarity, level, cooldown...).
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import net.minecraft.resources.ResourceLocation;

public class DefaultConfig {
    public ResourceLocation schoolResource;
    public SpellRarity minRarity = SpellRarity.COMMON;
    public int maxLevel = 10;
    public double cooldownInSeconds;
    public double manaMultiplier = 1;
    public double powerMultiplier = 1;
    public boolean allowCrafting = true;
    public boolean enabled = true;

    public DefaultConfig setMinRarity(SpellRarity rarity) {
        minRarity = rarity;
        return this;
    }

    public DefaultConfig setSchoolResource(ResourceLocation school) {
        schoolResource = school;
        return this;
    }

    public DefaultConfig setMaxLevel(int level) {
        maxLevel = level;
        return this;
    }

    public DefaultConfig setCooldownSeconds(double seconds) {
        cooldownInSeconds = seconds;
        return this;
    }

    public DefaultConfig setEnabled(boolean on) {
        enabled = on;
        return this;
    }

    public DefaultConfig build() {
        return this;
    }

    public DefaultConfig copy() {
        DefaultConfig c = new DefaultConfig().setSchoolResource(schoolResource).setMinRarity(minRarity).setMaxLevel(maxLevel).setCooldownSeconds(cooldownInSeconds).setEnabled(enabled);
        c.manaMultiplier = manaMultiplier;
        c.powerMultiplier = powerMultiplier;
        c.allowCrafting = allowCrafting;
        return c;
    }
}
