package net.lantanex.warborncore.magiccircles;

import io.redspace.ironsspellbooks.api.events.SpellOnCastEvent;

import net.minecraft.world.entity.LivingEntity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.lantanex.warborncore.magiccircles.entity.MagicCircleEntity;
import net.lantanex.warborncore.magiccircles.events.ModEvents;
import net.lantanex.warborncore.magiccircles.registry.ModEntities;

/**
 * Magic circles: a circle entity spawns at the feet of every server-side spell caster and the
 * client draws it in the style of {@code CircleSettings.CIRCLES_STYLE}.
 */
public final class MagicCirclesIntegration {

    private MagicCirclesIntegration() {}

    public static void init(IEventBus modBus, ModContainer modContainer) {
        ModEntities.ENTITY_TYPES.register(modBus);
        // Renderers are client-only, so a dedicated server never registers one.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(ModEvents::onRegisterRenderers);
        }
        // The cast event is an Iron's Spells class, so it is only referenced when that mod is present.
        if (ModList.get().isLoaded("irons_spellbooks")) {
            NeoForge.EVENT_BUS.addListener(MagicCirclesIntegration::onSpellCast);
        }
    }

    private static void onSpellCast(SpellOnCastEvent event) {
        LivingEntity caster = event.getEntity();
        if (caster.level().isClientSide()) return;
        caster.level().addFreshEntity(new MagicCircleEntity(caster));
    }
}
