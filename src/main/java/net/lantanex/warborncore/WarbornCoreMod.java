/*
 * Serves as the mod's entry point: the loader calls the constructor once with the mod event bus
 * and container, and the constructor wires up everything else. Registration and lifecycle
 * listeners go on modBus, while gameplay handlers go on the global NeoForge.EVENT_BUS.
 * Integrations with other mods are attached only after ModList confirms that mod is loaded, so
 * their handlers and configs are absent otherwise.
 */
package net.lantanex.warborncore;

import com.mojang.serialization.MapCodec;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lantanex.warborncore.event.BannedScrollLootModifier;
import net.lantanex.warborncore.event.CataclysmSlotRemapHandler;
import net.lantanex.warborncore.event.CreeperGriefingHandler;
import net.lantanex.warborncore.event.DragonsteelNerfHandler;
import net.lantanex.warborncore.event.EffectBlockHandler;
import net.lantanex.warborncore.event.MelodiesRegistryForceloadHandler;
import net.lantanex.warborncore.event.ShieldFallCushionHandler;
import net.lantanex.warborncore.event.SirenThirstImmunityHandler;
import net.lantanex.warborncore.event.SoulwardRingHandler;
import net.lantanex.warborncore.event.SpellTweakHandler;
import net.lantanex.warborncore.event.SpellbookMeleeNerfHandler;
import net.lantanex.warborncore.event.WindSchoolUnificationHandler;
import net.lantanex.warborncore.event.WingedAffixStripHandler;
import net.lantanex.warborncore.hybridaquatic.HybridAquaticIntegration;
import net.lantanex.warborncore.magiccircles.MagicCirclesIntegration;
import net.lantanex.warborncore.particle.WarbornClientParticles;
import net.lantanex.warborncore.particle.WarbornParticles;
import net.lantanex.warborncore.spells.WarbornEffects;
import net.lantanex.warborncore.spells.WarbornSpells;
import net.lantanex.warborncore.vampirism.VampireConfig;
import net.lantanex.warborncore.vampirism.VampireFeaturesConfig;
import net.lantanex.warborncore.vampirism.VampireIntegration;

@Mod("warborn_spell_core")
public class WarbornCoreMod {
    public static final String MODID = "warborn_spell_core";

    /**
     * Collects loot modifier codecs under this mod's namespace until the register(modBus) call
     * hands them to the registry event.
     */
    public static final DeferredRegister<MapCodec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, MODID);

    /**
     * Registers the codec under warborn_spell_core:banned_scroll_filter, which is the type a
     * global loot modifier definition names to use BannedScrollLootModifier. The supplier defers
     * reading CODEC until registration runs.
     */
    public static final DeferredHolder<MapCodec<? extends IGlobalLootModifier>, MapCodec<BannedScrollLootModifier>>
            BANNED_SCROLL_FILTER = LOOT_MODIFIER_SERIALIZERS.register("banned_scroll_filter",
                    () -> BannedScrollLootModifier.CODEC);

    public WarbornCoreMod(IEventBus modBus, ModContainer modContainer) {
        if (ModList.get().isLoaded("hybrid_aquatic")) {
            HybridAquaticIntegration.init(modBus, modContainer);
        }
        if (ModList.get().isLoaded("immersive_melodies")) {
            modBus.addListener(MelodiesRegistryForceloadHandler::onRegister);
        }
        // Without attaching the deferred register to the mod bus, BANNED_SCROLL_FILTER would never
        // be bound to a registry entry.
        LOOT_MODIFIER_SERIALIZERS.register(modBus);
        // Each addListener infers the event type from the referenced method's parameter, so these
        // handlers run on every matching game event.
        NeoForge.EVENT_BUS.addListener(SpellTweakHandler::onModifyDefaultConfig);
        NeoForge.EVENT_BUS.addListener(WindSchoolUnificationHandler::onItemAttributeModifiers);
        NeoForge.EVENT_BUS.addListener(DragonsteelNerfHandler::onItemAttributeModifiers);
        NeoForge.EVENT_BUS.addListener(SpellbookMeleeNerfHandler::onCurioAttributeModifiers);
        NeoForge.EVENT_BUS.addListener(CataclysmSlotRemapHandler::onCurioAttributeModifiers);
        NeoForge.EVENT_BUS.addListener(EffectBlockHandler::onEffectApplicable);
        NeoForge.EVENT_BUS.addListener(SoulwardRingHandler::onIncomingDamage);
        NeoForge.EVENT_BUS.addListener(ShieldFallCushionHandler::onLivingFall);
        NeoForge.EVENT_BUS.addListener(CreeperGriefingHandler::onExplosionDetonate);
        // The Apotheosis handler is subscribed to both equipment changes and logins, so it runs
        // whenever gear is swapped and also once for gear already worn on joining.
        if (ModList.get().isLoaded("apotheosis")) {
            NeoForge.EVENT_BUS.addListener(WingedAffixStripHandler::onEquipmentChange);
            NeoForge.EVENT_BUS.addListener(WingedAffixStripHandler::onPlayerLogin);
        }
        if (ModList.get().isLoaded("neoorigins")) {
            NeoForge.EVENT_BUS.addListener(SirenThirstImmunityHandler::onOriginChanged);
            NeoForge.EVENT_BUS.addListener(SirenThirstImmunityHandler::onPlayerLoggedIn);
        }
        WarbornEffects.register(modBus);
        WarbornSpells.register(modBus);
        WarbornParticles.register(modBus);
        MagicCirclesIntegration.init(modBus, modContainer);

        // Particle providers are client-only, so a dedicated server skips this listener.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(WarbornClientParticles::onRegisterParticleProviders);
        }

        if (ModList.get().isLoaded("vampirism")) {
            // The features config is registered whenever Vampirism is present, whatever other mods
            // are loaded.
            modContainer.registerConfig(ModConfig.Type.COMMON, VampireFeaturesConfig.SPEC,
                    "warborn_spell_core-vampirism-features.toml");
            // This flag both gates the second config file and tells VampireIntegration whether
            // Iron's Spells is available. That keeps the two decisions consistent.
            boolean ironsSpells = ModList.get().isLoaded("irons_spellbooks");
            if (ironsSpells) {
                modContainer.registerConfig(ModConfig.Type.COMMON, VampireConfig.SPEC,
                        "warborn_spell_core-vampirism.toml");
            }
            VampireIntegration.init(modBus, ironsSpells);
        }
    }
}
