// Stand-in for Vampirism's IFactionPlayer: faction data of one player.
package de.teamlapen.vampirism.api.entity.player;

import net.minecraft.world.entity.player.Player;

public interface IFactionPlayer<T extends IFactionPlayer<T>> {
    Player asEntity();

    int getLevel();
}
