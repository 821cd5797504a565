// Stand-in for Vampirism's IFactionPlayerHandler: a player's current faction and level in it.
package de.teamlapen.vampirism.api.entity.factions;

public interface IFactionPlayerHandler {
    IFaction<?> getCurrentFaction();

    int getCurrentLevel();
}
