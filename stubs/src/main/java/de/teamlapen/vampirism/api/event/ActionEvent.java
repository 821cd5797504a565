// Stand-in for Vampirism's ActionEvent: ActionActivatedEvent is posted on the game bus when a player activates an action.
package de.teamlapen.vampirism.api.event;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;
import de.teamlapen.vampirism.api.entity.player.actions.IAction;
import net.neoforged.bus.api.Event;

public abstract class ActionEvent extends Event {
    private final IFactionPlayer<?> player;
    private final IAction<? extends IFactionPlayer<?>> action;

    protected ActionEvent(IFactionPlayer<?> player, IAction<? extends IFactionPlayer<?>> action) {
        this.player = player;
        this.action = action;
    }

    public IFactionPlayer<?> getFactionPlayer() {
        return player;
    }

    public IAction<? extends IFactionPlayer<?>> getAction() {
        return action;
    }

    public static class ActionActivatedEvent extends ActionEvent {
        public ActionActivatedEvent(IFactionPlayer<?> player, IAction<? extends IFactionPlayer<?>> action) {
            super(player, action);
        }
    }
}
