// Stand-in for Werewolves' mod class: on its own mod bus it registers the Werewolves effects, silver and Lupus Sanguinem.
package de.teamlapen.werewolves;

import de.teamlapen.werewolves.effects.LupusSanguinemEffect;
import de.teamlapen.werewolves.effects.SilverEffect;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(WerewolvesMod.MODID)
public class WerewolvesMod {
    public static final String MODID = "werewolves";
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    public static final DeferredHolder<MobEffect, SilverEffect> SILVER = EFFECTS.register("silver", SilverEffect::new);
    public static final DeferredHolder<MobEffect, LupusSanguinemEffect> LUPUS_SANGUINEM =
            EFFECTS.register("lupus_sanguinem", LupusSanguinemEffect::new);

    public WerewolvesMod(IEventBus modBus, ModContainer container) {
        EFFECTS.register(modBus);
    }
}
