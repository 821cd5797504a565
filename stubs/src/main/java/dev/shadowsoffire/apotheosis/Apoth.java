// Stand-in for Apotheosis' Apoth: its data component types.
package dev.shadowsoffire.apotheosis;

import dev.shadowsoffire.apotheosis.affix.ItemAffixes;
import net.minecraft.core.component.DataComponentType;

public final class Apoth {
    public static final class Components {
        public static final DataComponentType<ItemAffixes> AFFIXES = DataComponentType.<ItemAffixes>builder().build();
    }
}
