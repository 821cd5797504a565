/*
 * Starts the game on the client with every optional mod, after seeding the vampirism spell config
 * with edited values. It then checks that each registry entry and language key exists, that both
 * config files are written with defaults, that edited values are read back corrected, and that the
 * client particle provider and entity renderer are registered.
 */
package net.lantanex.warborncore;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.lantanex.warborncore.magiccircles.registry.ModEntities;
import net.lantanex.warborncore.particle.*;
import net.lantanex.warborncore.vampirism.*;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.fml.loading.standin.Launcher;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.*;

class StartTest {
    static Path cfg;
    static Launcher.Started started;

    @BeforeAll
    static void start() throws Exception {
        FMLPaths.gameDir = Files.createTempDirectory("wsc");
        cfg = Files.createDirectories(FMLPaths.CONFIGDIR.get());
        // Written before start so the mod reads it: the test below expects 0.5 to be kept, 20.0 to
        // come back as 10.0 and 0 as 1, while holy_damage_multiplier, absent here, takes its 1.5
        // default.
        Files.writeString(cfg.resolve("warborn_spell_core-vampirism.toml"),
                "[vampirism_compat]\nblood_threshold = 0.5\ndevour_mana_multiplier = 20.0\nblood_cost_mana_ceiling = 0\n");
        started = TestGame.start();
    }

    /**
     * Checks ids in order under the warborn_spell_core namespace and names the first missing one
     * in the failure message.
     */
    static void has(Registry<?> r, String... ids) {
        for (String id : ids) assertTrue(r.containsKey(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", id)), id);
    }

    @Test
    void startRegistersEveryPart() throws Exception {
        has(NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "banned_scroll_filter");
        has(BuiltInRegistries.MOB_EFFECT, "taunt");
        has(SpellRegistry.REGISTRY, "flower_field", "taunt", "summon_werewolves");
        has(BuiltInRegistries.PARTICLE_TYPE, "umbral_ender");
        has(BuiltInRegistries.ENTITY_TYPE, "magic_circle");
        has(BuiltInRegistries.ITEM, "blood_bag", "werewolf_injection");
        // Read from the classpath, so this checks the packaged language file; each spell key is
        // searched with its quotes, as a JSON key.
        String lang = new String(ClassLoader.getSystemResourceAsStream("assets/warborn_spell_core/lang/en_us.json").readAllBytes());
        for (String spell : List.of("flower_field", "taunt", "summon_werewolves"))
            assertTrue(lang.contains("\"spell.warborn_spell_core." + spell + "\""), spell);
    }

    @Test
    void configDefaultsWrittenAndEditsReadBackCorrected() throws Exception {
        Path features = cfg.resolve("warborn_spell_core-vampirism-features.toml"), spells = cfg.resolve("warborn_spell_core-vampirism.toml");
        // Order matters: the features file is expected before the spell file.
        assertEquals(List.of(features, spells), started.configFiles());
        assertTrue(Files.readString(features).contains("silver_weapon_multiplier = 1.5"));
        assertEquals(1.5, VampireFeaturesConfig.SILVER_WEAPON_MULTIPLIER.get());
        assertEquals(0.5, VampireConfig.BLOOD_THRESHOLD.get());
        assertEquals(10.0, VampireConfig.DEVOUR_MANA_MULTIPLIER.get());
        assertEquals(1, VampireConfig.BLOOD_COST_MANA_CEILING.get());
        assertEquals(1.5, VampireConfig.HOLY_DAMAGE_MULTIPLIER.get());
        // The corrected values must also be written back to the file, not only returned by the
        // config getters.
        String text = Files.readString(spells);
        for (String line : List.of("blood_threshold = 0.5", "devour_mana_multiplier = 10.0", "blood_cost_mana_ceiling = 1", "holy_damage_multiplier = 1.5"))
            assertTrue(text.contains(line), line);
    }

    @Test
    void clientRegistersProviderAndRenderer() {
        assertInstanceOf(UmbralEnderParticle.Provider.class, started.particles().providers.get(WarbornParticles.UMBRAL_ENDER.get()));
        assertNotNull(started.renderers().renderers.get(ModEntities.MAGIC_CIRCLE.get()));
    }
}
