/*
 * Checks that the hybrid_aquatic event bus lookup returns a deferred proxy before the game starts
 * and the mod's real bus afterwards, and that listeners added to the proxy early end up on the
 * real bus. It also checks that starting leaves an existing hybrid_aquatic.json alone while still
 * writing both structure config files.
 */
package net.lantanex.warborncore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import dev.hybridlabs.aquatic.platform.services.ForgePlatformHelper;
import net.lantanex.warborncore.hybridaquatic.DeferredEventBusProxy;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;

class HybridAquaticTest {
    public static class Ping extends Event {}

    @Test
    void earlyBusCallsReplayedAndConfigsSeeded() throws Exception {
        // Set before CONFIGDIR is read, so every seeded config file lands in a fresh temporary
        // folder.
        FMLPaths.gameDir = Files.createTempDirectory("wsc");
        Path cfg = Files.createDirectories(FMLPaths.CONFIGDIR.get()), own = cfg.resolve("hybrid_aquatic.json");
        Files.writeString(own, "{\"mine\":1}");
        IEventBus early = ForgePlatformHelper.getEventBus();
        assertSame(DeferredEventBusProxy.INSTANCE, early);
        List<Ping> heard = new ArrayList<>();
        early.addListener(Ping.class, heard::add);
        TestGame.start();
        IEventBus real = ModList.get().getModContainerById("hybrid_aquatic").orElseThrow().getEventBus();
        assertSame(real, ForgePlatformHelper.getEventBus());
        // post returns the event it was given, so the early listener must have heard exactly that
        // one Ping.
        assertEquals(List.of(real.post(new Ping())), heard);
        assertEquals("{\"mine\":1}", Files.readString(own));
        for (String f : List.of("placement", "toggle"))
            assertTrue(Files.size(cfg.resolve("cristellib/hybrid_aquatic/structure_" + f + "_config.json5")) > 0);
    }
}
