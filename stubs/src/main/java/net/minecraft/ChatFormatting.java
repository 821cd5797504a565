// Stand-in for Minecraft's ChatFormatting: text colours and formats.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED(false), DARK_GRAY(false), GRAY(false), BLUE(false), RED(false), OBFUSCATED(true);

    public final boolean format;

    ChatFormatting(boolean format) {
        this.format = format;
    }
}
