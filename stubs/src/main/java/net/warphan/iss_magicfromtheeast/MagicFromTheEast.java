// Stand-in for Magic From The East's mod class: on its own mod bus it registers the Soulburn and Jade Curse effects.
package net.warphan.iss_magicfromtheeast;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(MagicFromTheEast.MODID)
public class MagicFromTheEast {
    public static final String MODID = "iss_magicfromtheeast";
    private static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
    public static final DeferredHolder<MobEffect, MobEffect> SOULBURN =
            EFFECTS.register("soulburn", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x40e0d0));
    public static final DeferredHolder<MobEffect, MobEffect> JADE_CURSE =
            EFFECTS.register("jade_curse", () -> new MobEffect(MobEffectCategory.HARMFUL, 0x3cb371));

    public MagicFromTheEast(IEventBus modBus, ModContainer container) {
        EFFECTS.register(modBus);
    }
}
