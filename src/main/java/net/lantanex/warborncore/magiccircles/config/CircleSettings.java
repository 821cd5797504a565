/*
 * Holds compile-time settings for magic circles: the visual style and axis offsets, in blocks,
 * relative to the cross, the view and the player or entity bottom.
 */
package net.lantanex.warborncore.magiccircles.config;

import net.lantanex.warborncore.magiccircles.types.CirclesStyle;

/**
 * Every field is static final, so a change takes effect only after recompiling.
 */
public class CircleSettings {
    // Visual style used for magic circles.
    public static final CirclesStyle CIRCLES_STYLE = CirclesStyle.NEON;

    // Circle position offsets, in blocks.
    public static final float X_OFFSET_FROM_CROSS = 0.00f;
    public static final float Y_OFFSET_FROM_CROSS = 0.00f;
    public static final float Z_OFFSET_FROM_CROSS = 1.45f;
    public static final float X_OFFSET_FROM_VIEW = 0.00f;
    public static final float Y_OFFSET_FROM_VIEW = 0.00f;
    public static final float Z_OFFSET_FROM_VIEW = 1.30f;
    public static final float Y_OFFSET_FROM_PLAYER_BOTTOM = 0.01f;
    public static final float Y_OFFSET_FROM_ENTITY_BOTTOM = 0.01f;
}
