/*
 * Lists the magic circle visual styles, each carrying its own name.
 */
package net.lantanex.warborncore.magiccircles.types;

public enum CirclesStyle {
    OLD("OLD"),
    NEON("NEON");

    public final String name;

    CirclesStyle(String name) {
        this.name = name;
    }
}
