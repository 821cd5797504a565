// Stand-in for Minecraft's Style: the colour and formats of a text component (one colour at most).
package net.minecraft.network.chat;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.ChatFormatting;

public record Style(Set<ChatFormatting> formats) {
    public static final Style EMPTY = new Style(Set.of());

    public Style applyFormats(ChatFormatting... add) {
        EnumSet<ChatFormatting> s = EnumSet.noneOf(ChatFormatting.class);
        s.addAll(formats);
        for (ChatFormatting f : add) {
            if (!f.format) s.removeIf(o -> !o.format);
            s.add(f);
        }
        return new Style(Set.copyOf(s));
    }

    public Style applyTo(Style other) {
        return other.applyFormats(formats.toArray(new ChatFormatting[0]));
    }
}
