// Stand-in for Vampirism's IAction: an action a faction player can activate.
package de.teamlapen.vampirism.api.entity.player.actions;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;

public interface IAction<T extends IFactionPlayer<T>> {
}
