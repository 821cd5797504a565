package net.lantanex.warborncore.vampirism;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.common.NeoForge;
import net.lantanex.warborncore.vampirism.spells.VampireSpells;

/**
 * Entry point for all Vampirism integration features.
 *
 * Call {@link #init} once with the mod event bus.
 */
public final class VampireIntegration {

    private VampireIntegration() {}

    /**
     * Call this once, while listeners can still be added to the mod event bus, because
     * onCommonSetup and VampireItems.register both attach to modBus. The caller decides
     * hasIronsSpells, while the other mods are checked here through ModList.
     */
    public static void init(IEventBus modBus, boolean hasIronsSpells) {
        // --- Sun / blood rebalance (runs on every load) ---
        modBus.addListener(VampireSunRebalance::onCommonSetup);


        // --- Irons Spells compat ---
        if (hasIronsSpells) {
            // Registered as classes, so NeoForge only picks up their static @SubscribeEvent
            // methods.
            NeoForge.EVENT_BUS.register(VampireCompatHandler.class);
            NeoForge.EVENT_BUS.register(VampireBatParticleHandler.class);
            NeoForge.EVENT_BUS.register(VampireBloodStepHandler.class);
        }

        // --- Werewolf silver (requires Werewolves) ---
        if (ModList.get().isLoaded("werewolves")) {
            // Both handlers are referenced only when werewolves is loaded.
            NeoForge.EVENT_BUS.register(WerewolfSilverHandler.class);
            NeoForge.EVENT_BUS.register(WerewolfNatureHandler.class);
        }

        // --- Undead vampire effects ---
        NeoForge.EVENT_BUS.register(VampireUndeadHandler.class);

        // --- Hunter faction effects ---
        NeoForge.EVENT_BUS.register(HunterHolyHandler.class);

        // --- Enhanced Celestial moon events ---
        if (ModList.get().isLoaded("enhancedcelestials")) {
            NeoForge.EVENT_BUS.register(CelestialCompatHandler.class);
        }

        // --- Vampire items ---
        VampireItems.register(modBus);

        // --- Curios compat ---
        if (ModList.get().isLoaded("curios")) {
            NeoForge.EVENT_BUS.register(CuriosCompatHandler.class);
        }

        // --- Vampire spells (requires Irons Spells + Werewolves) ---
        if (hasIronsSpells && ModList.get().isLoaded("werewolves")) {
            // Needs both mods; werewolves is checked again here rather than reused from above.
            VampireSpells.register(modBus);
        }
    }
}
