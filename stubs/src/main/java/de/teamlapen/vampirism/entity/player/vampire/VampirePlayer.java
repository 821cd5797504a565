// Stand-in for Vampirism's VampirePlayer: level, blood (with max blood) and enabled skills of a player.
package de.teamlapen.vampirism.entity.player.vampire;

import java.util.HashSet;
import java.util.Set;

import de.teamlapen.vampirism.api.entity.player.skills.ISkill;
import de.teamlapen.vampirism.api.entity.player.skills.ISkillHandler;
import de.teamlapen.vampirism.api.entity.player.vampire.IBloodStats;
import de.teamlapen.vampirism.api.entity.player.vampire.IDrinkBloodContext;
import de.teamlapen.vampirism.api.entity.player.vampire.IVampirePlayer;
import de.teamlapen.vampirism.entity.player.FactionBasePlayer;
import net.minecraft.world.entity.player.Player;

public class VampirePlayer extends FactionBasePlayer<IVampirePlayer> implements IVampirePlayer, IBloodStats {
    public int blood = 20;
    public int maxBlood = 20;
    public float saturation;
    public final Set<ISkill<?>> skills = new HashSet<>();

    public VampirePlayer(Player player) {
        super(player);
    }

    public int getBloodLevel() {
        return blood;
    }

    public int getMaxBlood() {
        return maxBlood;
    }

    public IBloodStats getBloodStats() {
        return this;
    }

    public boolean useBlood(int amount, boolean allowPartial) {
        if (blood >= amount) {
            blood -= amount;
            return true;
        }
        if (allowPartial) blood = 0;
        return false;
    }

    public void drinkBlood(int amount, float saturationModifier, IDrinkBloodContext context) {
        blood = Math.min(maxBlood, blood + amount);
        saturation = Math.min(blood, saturation + amount * saturationModifier * 2);
    }

    public ISkillHandler getSkillHandler() {
        // A skill counts as enabled only if added to skills directly; no skill tree or points are
        // checked, unlike Vampirism.
        return skills::contains;
    }
}
