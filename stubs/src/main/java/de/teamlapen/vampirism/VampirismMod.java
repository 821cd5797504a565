// Stand-in for Vampirism's mod class: on its own mod bus it registers the Vampirism entries that the mod looks up by id:
// the teleport skill and the fire protection effect.
package de.teamlapen.vampirism;

import de.teamlapen.vampirism.api.VampirismRegistries;
import de.teamlapen.vampirism.api.entity.player.skills.ISkill;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.registries.DeferredRegister;

@Mod(VampirismMod.MODID)
public class VampirismMod {
    public static final String MODID = "vampirism";

    public VampirismMod(IEventBus modBus, ModContainer container) {
        DeferredRegister<ISkill<?>> skills = DeferredRegister.create(VampirismRegistries.SKILL.get().key(), MODID);
        skills.register("teleport", () -> new ISkill<IVampirePlayer>() {});
        skills.register(modBus);
        DeferredRegister<MobEffect> effects = DeferredRegister.create(Registries.MOB_EFFECT, MODID);
        effects.register("fire_protection", () -> new MobEffect(MobEffectCategory.BENEFICIAL, 0xF0A000));
        effects.register(modBus);
    }
}
