// Stand-in for Magic From The East's MFTEClientEvent: picks the player's heart type from the effects it has.
package net.warphan.iss_magicfromtheeast.events;

import static net.warphan.iss_magicfromtheeast.MagicFromTheEast.JADE_CURSE;
import static net.warphan.iss_magicfromtheeast.MagicFromTheEast.SOULBURN;

import net.minecraft.world.entity.player.Player;

public class MFTEClientEvent {
    public static String effectChangeHeartType(Player player) {
        if (player.hasEffect(JADE_CURSE)) return "jade";
        if (player.hasEffect(SOULBURN)) return "soul";
        return "normal";
    }
}
