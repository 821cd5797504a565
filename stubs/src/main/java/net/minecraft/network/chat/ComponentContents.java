// Stand-in for Minecraft's ComponentContents: what a text component says (literal text or a translation).
package net.minecraft.network.chat;

public interface ComponentContents {
    String text();

    record Literal(String text) implements ComponentContents {
    }
}
