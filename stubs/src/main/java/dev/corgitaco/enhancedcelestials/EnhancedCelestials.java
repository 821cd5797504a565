// Stand-in for Enhanced Celestials' main class: the lunar event registry and each level's lunar forecast data.
package dev.corgitaco.enhancedcelestials;

import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarEvent;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public class EnhancedCelestials {
    public static final Registry<LunarEvent> LUNAR_EVENT = new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("enhancedcelestials", "lunar_event")));
    public static final Map<Level, LunarForecastWorldData> FORECASTS = new WeakHashMap<>();

    public static Optional<LunarForecastWorldData> lunarForecastWorldData(Level level) {
        return Optional.ofNullable(FORECASTS.get(level));
    }

    public static void setLunarEvent(Level level, String eventId) {
        ResourceLocation id = ResourceLocation.parse(eventId);
        FORECASTS.computeIfAbsent(level, l -> new LunarForecastWorldData()).current =
                LUNAR_EVENT.getHolder(id).orElseGet(() -> LUNAR_EVENT.register(id, new LunarEvent()));
    }
}
