// Stand-in for Legendary Survival Overhaul's TemperatureUtil: cold resistance modifiers per player, keyed by modifier id.
package sfiomn.legendarysurvivaloverhaul.api.temperature;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class TemperatureUtil {
    public static final Map<UUID, Map<UUID, Double>> COLD_RESISTANCE = new HashMap<>();

    public static void addColdResistanceModifier(Player player, double amount, UUID id) {
        Map<UUID, Double> mods = COLD_RESISTANCE.computeIfAbsent(player.getUUID(), k -> new HashMap<>());
        if (amount == 0) mods.remove(id);
        else mods.put(id, amount);
    }
}
