/*
 * Starts a dedicated server with vampirism as the only optional mod and checks that both vampirism
 * config files are written in order and the blood bag item exists, while the werewolf summon spell
 * is left out. TestGame keeps the first start's result, so these checks hold only when this class
 * starts the game first in its JVM.
 */
package net.lantanex.warborncore;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class StartVampirismOnlyTest {
    @Test
    void vampirismWithRequiredIronsSpellbooksButNoWerewolves() {
        var started = TestGame.start(Dist.DEDICATED_SERVER, "vampirism");
        assertEquals(List.of("warborn_spell_core-vampirism-features.toml", "warborn_spell_core-vampirism.toml"),
                started.configFiles().stream().map(p -> p.getFileName().toString()).toList());
        assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "blood_bag")));
        assertFalse(SpellRegistry.REGISTRY.containsKey(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "summon_werewolves")));
    }
}
