/*
 * Every 20 ticks, removes this code's modifier from the player's holy spell power attribute and
 * adds it back only if the player is a hunter, so the bonus follows faction changes within a
 * second. The attribute is fetched from the registry by id, and when it or the player's instance
 * is missing, the tick does nothing.
 */
package net.lantanex.warborncore.vampirism;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/**
 * Grants hunters +0.1 holy spell power via a permanent attribute modifier on the
 * irons_spellbooks:holy_spell_power attribute. Checks every second; adds the modifier
 * when a hunter is detected and removes it otherwise.
 */
public final class HunterHolyHandler {

    private HunterHolyHandler() {}

    private static final ResourceLocation HOLY_SPELL_POWER_ID =
            ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "holy_spell_power");

    private static final ResourceLocation HOLY_POWER_MODIFIER_ID =
            ResourceLocation.fromNamespaceAndPath("warborn_spell_core", "hunter_holy_power");

    /**
     * Applied with ADD_VALUE, so this is a flat +0.10 added to the attribute rather than a
     * percentage.
     */
    private static final double SPELL_POWER_BONUS = 0.10;

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (player.tickCount % 20 != 0) return;

        boolean hunter = VampireFactionHelper.isHunter(player);
        Holder<Attribute> holder = BuiltInRegistries.ATTRIBUTE.getHolder(HOLY_SPELL_POWER_ID).orElse(null);
        if (holder == null) return;

        AttributeInstance instance = player.getAttribute(holder);
        if (instance == null) return;

        // Clean up any stale modifier before re-adding if needed
        if (instance.getModifier(HOLY_POWER_MODIFIER_ID) != null) {
            instance.removeModifier(HOLY_POWER_MODIFIER_ID);
        }
        if (hunter) {
            instance.addPermanentModifier(new AttributeModifier(
                    HOLY_POWER_MODIFIER_ID, SPELL_POWER_BONUS, AttributeModifier.Operation.ADD_VALUE));
        }
    }
}
