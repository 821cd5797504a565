// Stand-in for Iron's Restrictions' ConfigurableRarity: the highest spell rarity a research screen offers.
package com.relimer.ironsrestrictions.util;

public enum ConfigurableRarity {
    COMMON, UNCOMMON, RARE, EPIC, LEGENDARY
}
