// Stand-in for Minecraft's OverlayTexture: the packed overlay coordinates a vertex carries; NO_OVERLAY tints nothing.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** Packed u 0 (no white flash) and v 10 (no red hurt tint). */
    public static final int NO_OVERLAY = 10 << 16;
}
