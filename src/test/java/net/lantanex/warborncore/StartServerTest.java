/*
 * Starts the game as a dedicated server with no optional mods named, then checks that the parts
 * needing an optional mod are absent, that no config file is written and that no client-side
 * provider, renderer or cached magic circle is set up.
 */
package net.lantanex.warborncore;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.lantanex.warborncore.magiccircles.registry.ModEntities;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.standin.Launcher;
import org.junit.jupiter.api.*;

class StartServerTest {
    static Launcher.Started started;

    @BeforeAll
    static void start() {
        started = TestGame.start(Dist.DEDICATED_SERVER);
    }

    static ResourceLocation rl(String path) {
        return ResourceLocation.fromNamespaceAndPath("warborn_spell_core", path);
    }

    @Test
    void optionalPartsOnlyWithTheirMods() {
        assertTrue(SpellRegistry.REGISTRY.containsKey(rl("taunt")));
        assertFalse(SpellRegistry.REGISTRY.containsKey(rl("summon_werewolves")));
        assertFalse(BuiltInRegistries.ITEM.containsKey(rl("blood_bag")));
        // With no optional mod loaded, no config file is created at all.
        assertTrue(started.configFiles().isEmpty());
        // Integer.getInteger reads a system property, so null means the property named by
        // INIT_COUNT was never set.
        assertNull(Integer.getInteger(immersive_melodies.Items.INIT_COUNT));
    }

    @Test
    void serverRegistersNoClientParts() {
        assertNull(started.particles());
        assertNull(started.renderers());
        assertNull(ModEntities.CACHED_MAGIC_CIRCLE);
    }
}
