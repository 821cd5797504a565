// Stand-in for Iron's Spells' SpellRarity: the five rarities and the rarity weight config.
package io.redspace.ironsspellbooks.api.spells;

import java.util.List;

public enum SpellRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY;

    public static List<Double> rawRarityConfig = List.of(0.3, 0.25, 0.2, 0.15, 0.1);

    public int getValue() {
        return ordinal();
    }

    public static List<Double> getRawRarityConfig() {
        return rawRarityConfig;
    }
}
