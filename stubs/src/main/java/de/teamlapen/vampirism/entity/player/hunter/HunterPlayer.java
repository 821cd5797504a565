// Stand-in for Vampirism's HunterPlayer: the hunter data attached to a player.
package de.teamlapen.vampirism.entity.player.hunter;

import de.teamlapen.vampirism.api.entity.player.hunter.IHunterPlayer;
import de.teamlapen.vampirism.entity.player.FactionBasePlayer;
import net.minecraft.world.entity.player.Player;

public class HunterPlayer extends FactionBasePlayer<IHunterPlayer> implements IHunterPlayer {
    public HunterPlayer(Player player) {
        super(player);
    }
}
