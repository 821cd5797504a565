// Stand-in for Minecraft's CompoundTag: a named map of values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return tags.get(key) instanceof Integer i ? i : 0;
    }

    public CompoundTag copy() {
        CompoundTag t = new CompoundTag();
        t.tags.putAll(tags);
        return t;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag t && tags.equals(t.tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }

    @Override
    public String toString() {
        // Prints Java map form {a=1} in this stub, unlike Minecraft's SNBT {a:1}.
        return tags.toString();
    }
}
