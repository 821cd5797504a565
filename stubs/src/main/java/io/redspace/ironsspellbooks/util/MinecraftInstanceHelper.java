// Stand-in for Iron's Spells' MinecraftInstanceHelper: runs client code with the client player when there is one.
package io.redspace.ironsspellbooks.util;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;

public class MinecraftInstanceHelper {
    public static void ifPlayerPresent(Consumer<Player> action) {
        Player player = Minecraft.getInstance().player;
        if (player != null) action.accept(player);
    }
}
