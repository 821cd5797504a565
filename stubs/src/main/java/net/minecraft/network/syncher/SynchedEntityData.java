// Stand-in for Minecraft's SynchedEntityData: the data an entity syncs to clients; its Builder is where an entity defines it.
package net.minecraft.network.syncher;

public class SynchedEntityData {
    public static class Builder {
    }
}
