// Stand-in for Werewolves' Helper: werewolf faction checks.
package de.teamlapen.werewolves.util;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.entity.factions.IFaction;
import net.minecraft.world.entity.player.Player;

public class Helper {
    private static IFaction<?> faction(Player player) {
        return player.hasData(VampirismAttachments.FACTION_PLAYER_HANDLER.get()) ? player.getData(VampirismAttachments.FACTION_PLAYER_HANDLER.get()).getCurrentFaction() : null;
    }

    public static boolean isWerewolf(Player player) {
        IFaction<?> f = faction(player);
        return f != null && f.getID().toString().equals("werewolves:werewolf");
    }

    public static boolean canBecomeWerewolf(Player player) {
        return faction(player) == null;
    }
}
