/*
 * On every twentieth server tick for each player, asks VampireFactionHelper whether the player is
 * a vampire and brings two spell-power attribute modifiers and a cold-resistance value in line
 * with the answer. No earlier state is kept: each pass removes and re-adds the modifiers or sets
 * the resistance again, and a missing attribute or mod skips only its own part.
 */
package net.lantanex.warborncore.vampirism;

import java.lang.reflect.Method;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Applies undead vampire bonuses for vampire players, checked once per second:
 *   - +0.1 Blood spell power (Irons Spells: irons_spellbooks:blood_spell_power)
 *   - +0.1 Shadow spell power (HazEnnTouveLib: hazentouvelib:shadow_spell_power)
 *   - Cold resistance of 15 (Legendary Survival Overhaul, via reflection)
 *
 * The bonuses are removed again once the player is no longer a vampire.
 */
public final class VampireUndeadHandler {

    private VampireUndeadHandler() {}

    /**
     * Attribute ids are looked up in the registry on every pass; if one is not registered, the
     * matching bonus is skipped.
     */
    private static final ResourceLocation BLOOD_SPELL_POWER_ID =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood_spell_power");
    private static final ResourceLocation SHADOW_SPELL_POWER_ID =
            ResourceLocation.fromNamespaceAndPath("hazentouvelib", "shadow_spell_power");
    /**
     * Fixed modifier ids let the next pass find and remove the modifier that this handler added.
     */
    private static final ResourceLocation BLOOD_POWER_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "vampire_blood_power");
    private static final ResourceLocation SHADOW_POWER_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "vampire_shadow_power");

    /**
     * The UUID is derived from a constant string, so it is the same on every start and each call
     * targets the same resistance entry.
     */
    private static final UUID COLD_RESISTANCE_UUID =
            UUID.nameUUIDFromBytes("warborn_spell_core:vampire_cold_immunity".getBytes());

    /**
     * Added to the attribute's value with ADD_VALUE, so 1.0 becomes 1.1. It is not a percentage.
     */
    private static final double SPELL_POWER_BONUS     = 0.10;
    private static final double COLD_RESISTANCE_VALUE = 15.0;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // A tickCount of 40 passes this check and 41 returns.
        if (player.tickCount % 20 != 0) return;

        boolean isVampire = VampireFactionHelper.isVampire(player);

        applyOrRemoveSpellPowerBonus(player, BLOOD_SPELL_POWER_ID,  BLOOD_POWER_MODIFIER_ID,  isVampire);
        applyOrRemoveSpellPowerBonus(player, SHADOW_SPELL_POWER_ID, SHADOW_POWER_MODIFIER_ID, isVampire);
        applyColdImmunity(player, isVampire);
    }

    // -------------------------------------------------------------------------
    // Modifier application
    // -------------------------------------------------------------------------

    private static void applyOrRemoveSpellPowerBonus(
            ServerPlayer player,
            ResourceLocation attributeId,
            ResourceLocation modifierId,
            boolean active
    ) {
        Holder<Attribute> holder =
                BuiltInRegistries.ATTRIBUTE.getHolder(attributeId).orElse(null);
        if (holder == null) return;

        AttributeInstance instance = player.getAttribute(holder);
        if (instance == null) return;

        // Removing first keeps at most one copy of the modifier, since the attribute instance
        // rejects adding a modifier whose id is already present.
        if (instance.getModifier(modifierId) != null) {
            instance.removeModifier(modifierId);
        }

        // When active is false, the removal above is the only effect.
        if (active) {
            instance.addPermanentModifier(new AttributeModifier(
                    modifierId,
                    SPELL_POWER_BONUS,
                    AttributeModifier.Operation.ADD_VALUE
            ));
        }
    }

    private static void applyColdImmunity(ServerPlayer player, boolean active) {
        if (!ModList.get().isLoaded("legendarysurvivaloverhaul")) return;
        try {
            Class<?> cls = Class.forName("sfiomn.legendarysurvivaloverhaul.api.temperature.TemperatureUtil");
            Method m = cls.getMethod("addColdResistanceModifier", Player.class, double.class, UUID.class);
            // For a non-vampire, 0.0 is passed under the same UUID instead of skipping the call.
            m.invoke(null, player, active ? COLD_RESISTANCE_VALUE : 0.0, COLD_RESISTANCE_UUID);
        } catch (Exception ignored) {}
    }
}
