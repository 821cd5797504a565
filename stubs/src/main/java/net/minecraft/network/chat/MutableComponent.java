// Stand-in for Minecraft's MutableComponent: a component whose style can be changed.
package net.minecraft.network.chat;

import java.util.Objects;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private final ComponentContents contents;
    private Style style = Style.EMPTY;

    public MutableComponent(ComponentContents contents) {
        this.contents = contents;
    }

    public ComponentContents getContents() {
        return contents;
    }

    public Style getStyle() {
        return style;
    }

    public MutableComponent withStyle(ChatFormatting... formats) {
        style = style.applyFormats(formats);
        return this;
    }

    public MutableComponent withStyle(Style s) {
        style = s.applyTo(style);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Any Component can be equal here, and no siblings are compared, unlike Minecraft's
        // equals.
        return o instanceof Component c && contents.equals(c.getContents()) && style.equals(c.getStyle());
    }

    @Override
    public int hashCode() {
        return Objects.hash(contents, style);
    }

    @Override
    public String toString() {
        return contents + (style.formats().isEmpty() ? "" : style.formats().toString());
    }
}
