package net.lantanex.warborncore;

import static org.junit.jupiter.api.Assertions.*;

import io.redspace.ironsspellbooks.api.registry.SpellRegistry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import org.junit.jupiter.api.Test;

class StartVampirismOnlyTest {
    @Test
    void j1SpellConfigAndSpellNeedIronsSpellbooks() {
        var started = TestGame.start(Dist.DEDICATED_SERVER, "vampirism");
        assertEquals("warborn_spell_core-vampirism-features.toml", started.configFiles().stream().map(p -> p.getFileName().toString()).reduce("", String::concat));
        assertTrue(BuiltInRegistries.ITEM.containsKey(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "blood_bag")));
        assertFalse(SpellRegistry.REGISTRY.containsKey(ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "summon_werewolves")));
    }
}
