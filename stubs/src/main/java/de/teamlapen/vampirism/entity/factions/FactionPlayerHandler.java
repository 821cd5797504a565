// Stand-in for Vampirism's FactionPlayerHandler: a player's current faction and level; join() also sets the vampire/hunter level.
package de.teamlapen.vampirism.entity.factions;

import de.teamlapen.vampirism.api.VampirismAttachments;
import de.teamlapen.vampirism.api.entity.factions.IFaction;
import de.teamlapen.vampirism.api.entity.factions.IFactionPlayerHandler;
import de.teamlapen.vampirism.entity.player.FactionBasePlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public class FactionPlayerHandler implements IFactionPlayerHandler {
    public IFaction<?> faction;
    public int level;

    public IFaction<?> getCurrentFaction() {
        return faction;
    }

    public int getCurrentLevel() {
        return faction == null ? 0 : level;
    }

    public static void join(Player player, String factionId, int level) {
        FactionPlayerHandler h = (FactionPlayerHandler) player.getData(VampirismAttachments.FACTION_PLAYER_HANDLER.get());
        ResourceLocation id = factionId == null ? null : ResourceLocation.parse(factionId);
        // The faction is a lambda holding only this id, not one of the faction objects Vampirism
        // defines.
        h.faction = id == null ? null : () -> id;
        h.level = level;
        ((FactionBasePlayer<?>) player.getData(VampirismAttachments.VAMPIRE_PLAYER.get())).level = "vampirism:vampire".equals(factionId) ? level : 0;
        ((FactionBasePlayer<?>) player.getData(VampirismAttachments.HUNTER_PLAYER.get())).level = "vampirism:hunter".equals(factionId) ? level : 0;
    }
}
