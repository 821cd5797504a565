/*
 * Starts the game at most once per JVM and gives every caller that same result, so the dist and
 * mod list of the first call decide what all later tests see. It also holds one shared server and
 * level that tests add players and mobs to, and these persist between tests.
 */
package net.lantanex.warborncore;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.standin.Launcher;
import net.neoforged.fml.loading.standin.ModsToml;

/**
 * Starts the mod once per test JVM through the stand-in loader, and makes the game objects tests
 * post events with.
 */
public final class TestGame {
    public static final MinecraftServer SERVER = new MinecraftServer();
    public static final ServerLevel LEVEL = new ServerLevel(SERVER);
    private static Launcher.Started started;

    private TestGame() {}

    /** Every optional mod loaded, on the client. */
    public static Launcher.Started start() {
        try {
            // Takes the optional mod ids from the mods file, so this overload loads every one of
            // them.
            return start(Dist.CLIENT, ModsToml.read().optionalMods().toArray(String[]::new));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Synchronized so two first calls cannot both start; when a start throws, started stays null
     * and a later call tries again.
     */
    public static synchronized Launcher.Started start(Dist dist, String... mods) {
        if (started == null) {
            try {
                started = Launcher.start(dist, List.of(mods));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return started;
    }

    public static ServerPlayer player() {
        // Each call adds a new player named Steve to the shared level, so players pile up across
        // tests.
        ServerPlayer player = new ServerPlayer(LEVEL, "Steve");
        LEVEL.addFreshEntity(player);
        return player;
    }
}
