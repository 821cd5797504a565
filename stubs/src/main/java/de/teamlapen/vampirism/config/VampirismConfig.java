// Stand-in for Vampirism's config: the BALANCE values the mod sets by reflection, each with get() and a type-checked set(Object).
package de.teamlapen.vampirism.config;

public class VampirismConfig {
    public static final Balance BALANCE = new Balance();

    public static class Balance {
        public final Value<Boolean> vpFireResistanceReplace = new Value<>(false);
        public final Value<Double> vpSundamage = new Value<>(4.0);
        public final Value<Double> vpFireVulnerabilityMod = new Value<>(3.0);
        public final Value<Double> vpSpeedMaxMod = new Value<>(0.3);
        public final Value<Double> vpAttackSpeedMaxMod = new Value<>(0.15);
        public final Value<Boolean> vaTeleportEnabled = new Value<>(true);
        public final Value<Integer> vpNaturalArmorBaseValue = new Value<>(2);
        public final Value<Integer> vpNaturalArmorIncrease = new Value<>(8);
        public final Value<Double> vsSpeedBoost = new Value<>(0.05);
    }

    public static class Value<T> {
        private T value;

        Value(T value) {
            this.value = value;
        }

        public T get() {
            return value;
        }

        public void set(T value) {
            // Throws when the class differs from the current value's, so 4 (Integer) for a Double
            // fails; NeoForge's ConfigValue.set has no such check.
            if (!this.value.getClass().isInstance(value)) throw new IllegalArgumentException("Wrong type for config value: " + value);
            this.value = value;
        }
    }
}
