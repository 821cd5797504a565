// Stand-in for Minecraft's CombatEntry: one recorded hit.
package net.minecraft.world.damagesource;

public record CombatEntry(DamageSource source, float damage) {
}
