// Stand-in for Minecraft's LootContext: the context loot is generated in.
package net.minecraft.world.level.storage.loot;

public class LootContext {
}
