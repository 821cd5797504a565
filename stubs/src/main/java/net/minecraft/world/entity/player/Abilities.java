// Stand-in for Minecraft's Abilities: a player's abilities (creative building).
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean instabuild;
}
