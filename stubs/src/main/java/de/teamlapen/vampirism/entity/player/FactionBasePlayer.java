// Stand-in for Vampirism's faction player base: the player, its faction level and action activation.
package de.teamlapen.vampirism.entity.player;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;
import de.teamlapen.vampirism.api.entity.player.actions.IAction;
import de.teamlapen.vampirism.api.event.ActionEvent;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.common.NeoForge;

public abstract class FactionBasePlayer<T extends IFactionPlayer<T>> implements IFactionPlayer<T> {
    public final Player player;
    public int level;

    protected FactionBasePlayer(Player player) {
        this.player = player;
    }

    public Player asEntity() {
        return player;
    }

    public int getLevel() {
        return level;
    }

    public void activateAction(IAction<T> action) {
        // Only posts ActionActivatedEvent; unlike Vampirism, the action itself never runs.
        NeoForge.EVENT_BUS.post(new ActionEvent.ActionActivatedEvent(this, action));
    }
}
