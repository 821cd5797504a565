// Stand-in for Vampirism's IVampireMob: marks a vampire creature.
package de.teamlapen.vampirism.api.entity.vampire;

public interface IVampireMob {
}
