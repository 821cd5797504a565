// Stand-in for Vampirism's ISkillHandler: tells which skills a player has enabled.
package de.teamlapen.vampirism.api.entity.player.skills;

public interface ISkillHandler {
    boolean isSkillEnabled(ISkill<?> skill);
}
