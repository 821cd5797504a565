// Stand-in for Werewolves' ModEntities: the werewolf survivalist entity type, registered as werewolves:werewolf_survivalist.
package de.teamlapen.werewolves.core;

import java.util.function.Supplier;

import de.teamlapen.werewolves.entities.werewolf.BasicWerewolfEntity;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;

public class ModEntities {
    private static final EntityType<BasicWerewolfEntity.Survivalist> SURVIVALIST =
            new EntityType<>(BasicWerewolfEntity.Survivalist::new, 0.7f, 2.0f);

    static {
        BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.fromNamespaceAndPath("werewolves", "werewolf_survivalist"), SURVIVALIST);
    }

    public static final Supplier<EntityType<BasicWerewolfEntity.Survivalist>> WEREWOLF_SURVIVALIST = () -> SURVIVALIST;
}
