// Stand-in for Vampirism's registries: the skill registry.
package de.teamlapen.vampirism.api;

import java.util.function.Supplier;

import de.teamlapen.vampirism.api.entity.player.skills.ISkill;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class VampirismRegistries {
    private static final Registry<ISkill<?>> SKILLS = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("vampirism", "skills")));
    public static final Supplier<Registry<ISkill<?>>> SKILL = () -> SKILLS;
}
