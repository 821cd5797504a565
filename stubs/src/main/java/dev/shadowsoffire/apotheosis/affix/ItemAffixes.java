// Stand-in for Apotheosis' ItemAffixes: the affixes (with their levels) an item stack carries.
package dev.shadowsoffire.apotheosis.affix;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.Holder;

public record ItemAffixes(Map<Holder<Affix>, Float> affixes) {
    public static final ItemAffixes EMPTY = new ItemAffixes(Map.of());

    public ItemAffixes {
        affixes = Collections.unmodifiableMap(new LinkedHashMap<>(affixes));
    }

    public boolean isEmpty() {
        return affixes.isEmpty();
    }

    public Builder toBuilder() {
        return new Builder(affixes);
    }

    public static class Builder {
        private final Map<Holder<Affix>, Float> affixes;

        Builder(Map<Holder<Affix>, Float> affixes) {
            this.affixes = new LinkedHashMap<>(affixes);
        }

        public Builder removeIf(Predicate<Holder<Affix>> filter) {
            affixes.keySet().removeIf(filter);
            return this;
        }

        public ItemAffixes build() {
            return new ItemAffixes(affixes);
        }
    }
}
