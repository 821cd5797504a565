package net.lantanex.warborncore.hybridaquatic;

import com.mojang.logging.LogUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Optional;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLPaths;

import org.slf4j.Logger;

/**
 * Hybrid Aquatic integration glue.
 *
 * <p>Seeds Hybrid Aquatic's config files when they are missing and forwards
 * the event bus calls buffered by {@link DeferredEventBusProxy} onto Hybrid
 * Aquatic's real mod event bus.
 */
public final class HybridAquaticIntegration {
    private static final Logger LOGGER = LogUtils.getLogger();

    // Hybrid Aquatic's mod ID.
    private static final String HYBRID_AQUATIC_MOD_ID = "hybrid_aquatic";

    /**
     * Seeds missing config files, then flushes the buffered event bus calls
     * onto Hybrid Aquatic's event bus if its mod container is present.
     *
     * @param modBus              our mod's mod-bus.
     * @param modContainer        our own container.
     */
    public static void init(IEventBus modBus, ModContainer modContainer) {
        // Config seeding runs first and runs whether or not the Hybrid Aquatic container is found.
        seedConfigIfMissing();

        // The count is read before flushTo runs, and the log below reports this figure.
        int pending = DeferredEventBusProxy.INSTANCE.bufferedCount();
        Optional<? extends ModContainer> hac = ModList.get().getModContainerById(HYBRID_AQUATIC_MOD_ID);
        if (hac.isPresent()) {
            // Forward the recorded calls onto Hybrid Aquatic's real event bus.
            IEventBus realBus = hac.get().getEventBus();
            DeferredEventBusProxy.INSTANCE.flushTo(realBus);
            if (pending > 0) {
                LOGGER.info("[HybridAquaticIntegration] Flushed {} deferred Hybrid Aquatic event bus call(s) onto the real bus.",
                        pending);
            }
        } else {
            // Without the container nothing is flushed here; the only effect is this warning.
            LOGGER.warn("[HybridAquaticIntegration] {} mod container not found during flush.", HYBRID_AQUATIC_MOD_ID);
        }
    }

    /**
     * Copies bundled config files into {@code config/} when they are missing.
     * Existing files are never overwritten — user edits are preserved.
     *
     * <p>Seeds three files:
     * <ul>
     *   <li>{@code config/hybrid_aquatic.json}</li>
     *   <li>{@code config/cristellib/hybrid_aquatic/structure_placement_config.json5}</li>
     *   <li>{@code config/cristellib/hybrid_aquatic/structure_toggle_config.json5}</li>
     * </ul>
     */
    private static void seedConfigIfMissing() {
        Path configDir = FMLPaths.CONFIGDIR.get();
        seedFile("hac_bundled_config/hybrid_aquatic.json",
                configDir.resolve("hybrid_aquatic.json"));
        seedFile("hac_bundled_config/cristellib_hybrid_aquatic/structure_placement_config.json5",
                configDir.resolve("cristellib").resolve("hybrid_aquatic").resolve("structure_placement_config.json5"));
        seedFile("hac_bundled_config/cristellib_hybrid_aquatic/structure_toggle_config.json5",
                configDir.resolve("cristellib").resolve("hybrid_aquatic").resolve("structure_toggle_config.json5"));
    }

    private static void seedFile(String resourcePath, Path target) {
        // Any existing file is kept, even an empty one. REPLACE_EXISTING below only matters if the
        // file appears between this check and the copy.
        if (Files.exists(target)) return;
        try {
            // Creates nested folders such as cristellib/hybrid_aquatic for the deeper targets, and
            // does nothing if they already exist.
            Files.createDirectories(target.getParent());
            try (InputStream in = HybridAquaticIntegration.class.getClassLoader().getResourceAsStream(resourcePath)) {
                // getResourceAsStream returns null rather than throwing when the resource is
                // absent from the classpath.
                if (in == null) {
                    LOGGER.warn("[HybridAquaticIntegration] Bundled config resource missing: {}", resourcePath);
                    return;
                }
                Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
                LOGGER.info("[HybridAquaticIntegration] Seeded missing config file: {}", target);
            }
        } catch (IOException e) {
            // Failures are logged per file and not rethrown, so one failed file does not stop the
            // remaining files from being seeded.
            LOGGER.warn("[HybridAquaticIntegration] Failed to seed config file {}: {}", target, e.toString());
        }
    }

    /**
     * Static-only holder, never instantiated.
     */
    private HybridAquaticIntegration() {}
}
