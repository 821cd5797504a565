// Stand-in for Vampirism's IVampirePlayer: vampire level, blood and skills of a player.
package de.teamlapen.vampirism.api.entity.player.vampire;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;
import de.teamlapen.vampirism.api.entity.player.skills.ISkillHandler;

public interface IVampirePlayer extends IFactionPlayer<IVampirePlayer> {
    int getBloodLevel();

    IBloodStats getBloodStats();

    boolean useBlood(int amount, boolean allowPartial);

    void drinkBlood(int amount, float saturationModifier, IDrinkBloodContext context);

    ISkillHandler getSkillHandler();
}
