package net.lantanex.warborncore.vampirism;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

/**
 * Adjusts Vampirism balance configuration values via reflection.
 * Runs on the mod event bus during {@code FMLCommonSetupEvent}; any failure
 * is silently ignored.
 */
public final class VampireSunRebalance {

    private VampireSunRebalance() {}

    public static void onCommonSetup(FMLCommonSetupEvent event) {
        // enqueueWork runs the body on the main thread after parallel setup. This keeps these
        // config writes from running at the same time as other mods' setup code.
        event.enqueueWork(() -> {
            try {
                // Looked up by name so nothing is linked at compile time. If the class or the
                // BALANCE field is missing, every change below is skipped without any message.
                Class<?> configClass = Class.forName("de.teamlapen.vampirism.config.VampirismConfig");
                Field balanceField = configClass.getDeclaredField("BALANCE");
                balanceField.setAccessible(true);
                // BALANCE is static, so it is read with a null receiver.
                Object balance = balanceField.get(null);

                set(balance, "vpFireResistanceReplace", true);
                set(balance, "vpSundamage", 8.0);
                set(balance, "vpFireVulnerabilityMod", 2.0);
                set(balance, "vpSpeedMaxMod", 0.25);
                set(balance, "vpAttackSpeedMaxMod", 0.1);
                set(balance, "vaTeleportEnabled", false);
                set(balance, "vpNaturalArmorBaseValue", 6);
                set(balance, "vpNaturalArmorIncrease", 6);
                set(balance, "vsSpeedBoost", 0.075);

            } catch (Exception ignored) {}
        });
    }

    /**
     * Looks up the public config value field by name on the given config object
     * and calls its {@code set(Object)} method with the new value.
     */
    private static void set(Object balance, String fieldName, Object value) {
        try {
            // getField finds public fields only, including inherited ones.
            Field f = balance.getClass().getField(fieldName);
            Object configValue = f.get(balance);
            // A generic set(T) erases to set(Object), which is why that exact parameter type is
            // looked up.
            Method setMethod = configValue.getClass().getMethod("set", Object.class);
            setMethod.invoke(configValue, value);
        } catch (Exception ignored) {}
    }
}
