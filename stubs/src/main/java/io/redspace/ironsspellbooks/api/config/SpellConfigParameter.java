// Stand-in for Iron's Spells' SpellConfigParameter: a typed key naming one DefaultConfig value.
package io.redspace.ironsspellbooks.api.config;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import io.redspace.ironsspellbooks.api.spells.SpellRarity;
import java.util.function.BiConsumer;

public final class SpellConfigParameter<T> {
    public static final SpellConfigParameter<Boolean> ENABLED = new SpellConfigParameter<>((c, v) -> c.enabled = v);
    public static final SpellConfigParameter<SchoolType> SCHOOL = new SpellConfigParameter<>((c, v) -> c.schoolResource = v.getId());
    public static final SpellConfigParameter<Integer> MAX_LEVEL = new SpellConfigParameter<>((c, v) -> c.maxLevel = v);
    public static final SpellConfigParameter<SpellRarity> MIN_RARITY = new SpellConfigParameter<>((c, v) -> c.minRarity = v);
    public static final SpellConfigParameter<Double> MANA_MULTIPLIER = new SpellConfigParameter<>((c, v) -> c.manaMultiplier = v);
    public static final SpellConfigParameter<Double> POWER_MULTIPLIER = new SpellConfigParameter<>((c, v) -> c.powerMultiplier = v);
    public static final SpellConfigParameter<Double> COOLDOWN_IN_SECONDS = new SpellConfigParameter<>((c, v) -> c.cooldownInSeconds = v);
    public static final SpellConfigParameter<Boolean> ALLOW_CRAFTING = new SpellConfigParameter<>((c, v) -> c.allowCrafting = v);

    private final BiConsumer<DefaultConfig, T> setter;

    private SpellConfigParameter(BiConsumer<DefaultConfig, T> setter) {
        this.setter = setter;
    }

    void set(DefaultConfig config, T value) {
        setter.accept(config, value);
    }
}
