// Stand-in for Minecraft's CustomPacketPayload: a mod's network packet.
package net.minecraft.network.protocol.common.custom;

public interface CustomPacketPayload {
}
