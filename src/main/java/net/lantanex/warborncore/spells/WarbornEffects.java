/*
 * Nothing here reaches the effect registry until register(modBus) hooks the deferred register into
 * the mod event bus, which has to happen during mod construction.
 */
package net.lantanex.warborncore.spells;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Mob effects owned by warborn_spell_core, registered onto Minecraft's MOB_EFFECT registry.
 * Currently holds {@link TauntEffect}.
 */
public final class WarbornEffects {
    private WarbornEffects() {}

    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.MOB_EFFECT, "warborn_spell_core");

    /**
     * The constructor reference delays building the effect until the registry event fires; the
     * holder then resolves to the id warborn_spell_core:taunt.
     */
    public static final DeferredHolder<MobEffect, TauntEffect> TAUNT_EFFECT =
            EFFECTS.register("taunt", TauntEffect::new);

    public static void register(IEventBus modBus) {
        EFFECTS.register(modBus);
    }
}
