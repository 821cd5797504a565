package net.lantanex.warborncore.event;

import com.cyberday1.neoorigins.api.event.OriginChangedEvent;
import com.cyberday1.neoorigins.attachment.OriginAttachments;
import com.cyberday1.neoorigins.attachment.PlayerOriginData;

import java.lang.reflect.Method;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.ModList;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

/**
 * Keeps the thirst system's active/inactive state in sync with the siren
 * origin so the siren is permanently immune to thirst.
 *
 * Uses reflection for all Legendary Survival Overhaul API calls so a missing
 * optional dependency doesn't crash this mod.
 */
public final class SirenThirstImmunityHandler {

    private SirenThirstImmunityHandler() {
    }

    private static final ResourceLocation ORIGIN_LAYER = ResourceLocation.fromNamespaceAndPath(
            "neoorigins", "origin");
    private static final ResourceLocation SIREN_ORIGIN = ResourceLocation.fromNamespaceAndPath(
            "warbornorigins", "siren");

    /**
     * Fired when a player switches origin in a layer.
     */
    public static void onOriginChanged(OriginChangedEvent event) {
        // Only the main origin layer decides siren status, so changes in other layers are ignored.
        if (!ORIGIN_LAYER.equals(event.getLayer())) return;
        if (event.getEntity() instanceof ServerPlayer player) {
            syncThirstState(player);
        }
    }

    /**
     * Sync thirst state when player logs in.
     */
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        // Login re-applies the state so it matches the current origin without waiting for an
        // origin change.
        if (event.getEntity() instanceof ServerPlayer player) {
            syncThirstState(player);
        }
    }

    private static void syncThirstState(ServerPlayer player) {
        // Reflection is only attempted when the optional mod is present.
        if (!ModList.get().isLoaded("legendarysurvivaloverhaul")) return;

        PlayerOriginData data = player.getData(OriginAttachments.originData());
        boolean isSiren = SIREN_ORIGIN.equals(data.getOrigin(ORIGIN_LAYER));

        // Any failure, such as a missing class or method or an invocation error, is swallowed and
        // leaves thirst unchanged.
        try {
            Class<?> cls = Class.forName("sfiomn.legendarysurvivaloverhaul.api.thirst.ThirstUtil");
            // Non-sirens get activateThirst, so leaving the siren origin restores thirst.
            Method m = cls.getMethod(isSiren ? "deactivateThirst" : "activateThirst", Player.class);
            m.invoke(null, player);
        } catch (Exception ignored) {
        }
    }
}
