package net.lantanex.warborncore.magiccircles.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lantanex.warborncore.magiccircles.entity.MagicCircleEntity;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
            DeferredRegister.create(Registries.ENTITY_TYPE, "warborn_spell_core");

    /** A flat, one block wide circle; it registers as warborn_spell_core:magic_circle. */
    public static final DeferredHolder<EntityType<?>, EntityType<MagicCircleEntity>> MAGIC_CIRCLE =
            ENTITY_TYPES.register("magic_circle", () -> EntityType.Builder.<MagicCircleEntity>of(MagicCircleEntity::new,
                    MobCategory.MISC).sized(1.0f, 0.01f).build("magic_circle"));

    /** Raw-typed copy of MAGIC_CIRCLE's type, filled in by ModEvents when renderers are registered. */
    @SuppressWarnings("rawtypes")
    public static EntityType CACHED_MAGIC_CIRCLE;
}
