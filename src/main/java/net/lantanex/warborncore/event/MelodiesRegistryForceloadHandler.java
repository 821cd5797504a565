package net.lantanex.warborncore.event;

import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads {@code immersive_melodies.Items} once, on the first {@link RegisterEvent}, so its
 * static initialisers run before registration proceeds.
 */
public class MelodiesRegistryForceloadHandler {

    private static boolean done = false;

    public static void onRegister(RegisterEvent event) {
        // RegisterEvent fires once per registry, and only the first call attempts the load.
        if (done) return;
        // Set before the attempt, so a failed load is never retried.
        done = true;
        try {
            Class.forName("immersive_melodies.Items");
        } catch (Throwable ignored) {
            // Mod absent at runtime; forceload is opportunistic.
        }
    }
}
