// Stand-in for Vampirism's IBloodStats: a vampire's blood capacity.
package de.teamlapen.vampirism.api.entity.player.vampire;

public interface IBloodStats {
    int getMaxBlood();
}
