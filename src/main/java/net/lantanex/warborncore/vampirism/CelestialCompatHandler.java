/*
 * Gives vampire, werewolf and hunter players short, hidden potion buffs while a special Enhanced
 * Celestials moon is active. Every 80 ticks the tick handler asks getMoonEventId for the path of
 * the current lunar event's registry key, which it reads through reflection so the other mod is
 * needed only at run time. It then checks the player's faction and faction level, picks effects by
 * moon, and applies them through computeAmp and buff. The reflected methods are cached in static
 * fields, and initEC runs its lookup only once, so a missing mod is not searched for again.
 */
package net.lantanex.warborncore.vampirism;

import java.lang.reflect.Method;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public final class CelestialCompatHandler {

    private CelestialCompatHandler() {}

    /**
     * Lasting 120 ticks against an 80-tick refresh, each buff is renewed 40 ticks before it would
     * end, so it stays on without a gap while the moon lasts.
     */
    private static final int BUFF_DURATION = 120;
    private static final int REFRESH_INTERVAL = 80;

    /**
     * Set before the lookup is tried, so a failed class load leaves EC_LUNAR_DATA null for good
     * instead of repeating the lookup every refresh.
     */
    private static boolean ecInitialized = false;
    private static Method EC_LUNAR_DATA;
    /**
     * Resolved lazily from the runtime class of the first lunar data object, because that class is
     * only reachable once a value exists.
     */
    private static Method EC_CURRENT_HOLDER;

    private static void initEC() {
        if (ecInitialized) return;
        ecInitialized = true;
        try {
            Class<?> ecClass = Class.forName("dev.corgitaco.enhancedcelestials.EnhancedCelestials");
            EC_LUNAR_DATA = ecClass.getMethod("lunarForecastWorldData", Level.class);
        } catch (Exception ignored) {}
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!VampireFeaturesConfig.CELESTIAL_BUFFS_ENABLED.get()) return;
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only one tick in 80 does any work, e.g. tickCount 160 passes and 161 returns.
        if (player.tickCount % REFRESH_INTERVAL != 0) return;

        String moonId = getMoonEventId(player.level());
        // Null means the mod is absent or reflection failed, and "default" means no special event;
        // neither gives buffs.
        if (moonId == null || "default".equals(moonId)) return;

        boolean isVampire  = VampireFactionHelper.isVampire(player);
        boolean isWerewolf = VampireFactionHelper.isWerewolf(player);
        boolean isHunter   = VampireFactionHelper.isHunter(player);
        if (!isVampire && !isWerewolf && !isHunter) return;

        int factionLevel = VampireFactionHelper.getFactionLevel(player);
        if (factionLevel < 5) return;

        // For example, "super_blood_moon" sets isSuper and raises the amplifier, while
        // "blood_moon" leaves it off.
        boolean isSuper = moonId.startsWith("super_");
        switch (moonId) {
            case "blood_moon", "super_blood_moon" -> {
                // A non-matching faction gets nothing on this moon; only "super_moon" buffs every
                // faction that passed the checks above.
                if (!isVampire) return;
                int amp = computeAmp(factionLevel, isSuper);
                buff(player, MobEffects.DAMAGE_BOOST, amp);
                buff(player, MobEffects.REGENERATION, amp);
            }
            case "blue_moon", "super_blue_moon" -> {
                if (!isWerewolf) return;
                int amp = computeAmp(factionLevel, isSuper);
                buff(player, MobEffects.DAMAGE_BOOST, amp);
                buff(player, MobEffects.MOVEMENT_SPEED, amp);
            }
            case "harvest_moon", "super_harvest_moon" -> {
                if (!isHunter) return;
                int amp = computeAmp(factionLevel, isSuper);
                buff(player, MobEffects.DAMAGE_BOOST, amp);
                buff(player, MobEffects.DAMAGE_RESISTANCE, amp);
            }
            // Universal: all factions in Super Moon
            case "super_moon" ->
                buff(player, MobEffects.DAMAGE_BOOST, computeAmp(factionLevel, true));
        }
    }

    private static String getMoonEventId(Level level) {
        initEC();
        if (EC_LUNAR_DATA == null) return null;
        try {
            @SuppressWarnings("unchecked")
            Optional<?> dataOpt = (Optional<?>) EC_LUNAR_DATA.invoke(null, level);
            // An empty Optional is read as no active event rather than as a failure.
            if (dataOpt.isEmpty()) return "default";
            Object data = dataOpt.get();
            if (EC_CURRENT_HOLDER == null) {
                EC_CURRENT_HOLDER = data.getClass().getMethod("currentLunarEventHolder");
            }
            @SuppressWarnings("unchecked")
            Holder<?> holder = (Holder<?>) EC_CURRENT_HOLDER.invoke(data);
            // Only the path of the key is kept, so a key ending in "blood_moon" matches the switch
            // whatever its namespace; a holder with no key counts as "default".
            return holder.unwrapKey()
                    .map(key -> key.location().getPath())
                    .orElse("default");
        } catch (Exception ignored) {
            // Any reflection or cast failure returns null, which makes the tick handler skip the
            // player.
            return null;
        }
    }

    // Amplifier 0 for low faction level, amplifier 1 for faction level 10+ or a super moon
    private static int computeAmp(int factionLevel, boolean isSuper) {
        int amp = 0;
        if (factionLevel >= 10) amp++;
        if (isSuper) amp++;
        // Level 12 on a super moon gives 1 + 1 = 2, capped to 1, so the two conditions do not
        // stack; level 7 on a normal moon gives 0.
        return Math.min(amp, 1);
    }

    private static void buff(ServerPlayer player, Holder<MobEffect> effect, int amplifier) {
        // The ambient flag is true and particles are turned off, so the buff shows no swirl around
        // the player.
        player.addEffect(new MobEffectInstance(effect, BUFF_DURATION, amplifier, true, false));
    }
}
