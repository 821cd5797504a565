// Stand-in for Legendary Survival Overhaul's ThirstUtil: turns thirst off and on per player (THIRST_OFF holds the players without thirst).
package sfiomn.legendarysurvivaloverhaul.api.thirst;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

public class ThirstUtil {
    public static final Set<UUID> THIRST_OFF = new HashSet<>();

    public static void activateThirst(Player player) {
        THIRST_OFF.remove(player.getUUID());
    }

    public static void deactivateThirst(Player player) {
        THIRST_OFF.add(player.getUUID());
    }
}
