// Stand-in for Vampirism's ISkill: a skill entry of the skill registry.
package de.teamlapen.vampirism.api.entity.player.skills;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;

public interface ISkill<T extends IFactionPlayer<T>> {
}
