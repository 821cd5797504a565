// Stand-in for NeoForge's ModConfigSpec: a TOML config; load() writes defaults, clamps out-of-range numbers, resets wrong types to default.
package net.neoforged.neoforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;
    private CommentedFileConfig config;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    /**
     * NeoForge loads a spec through the mod's registered ModConfig; this stub instead reads the
     * given TOML file itself, corrects it and saves it.
     */
    public void load(Path file) {
        boolean dirty = !Files.exists(file);
        CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        cfg.load();
        for (ConfigValue<?> v : values) {
            Object raw = cfg.get(v.path);
            Object fixed = v.fix.apply(raw);
            if (!fixed.equals(raw)) {
                cfg.set(v.path, fixed);
                dirty = true;
            }
            v.accept(fixed);
        }
        comments.forEach(cfg::setComment);
        if (dirty) cfg.save();
        config = cfg;
    }

    public static class ConfigValue<T> {
        final List<String> path;
        final T def;
        final Function<Object, Object> fix;
        ModConfigSpec spec;
        private T value;

        ConfigValue(List<String> path, T def, Function<Object, Object> fix) {
            this.path = path;
            this.def = def;
            this.fix = fix;
        }

        @SuppressWarnings("unchecked")
        void accept(Object v) {
            value = (T) v;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Config value " + String.join(".", path) + " read before its config was loaded");
            return value;
        }

        public T getDefault() {
            return def;
        }

        /**
         * Once loaded, this saves the file at once; NeoForge's set only changes the loaded config
         * and leaves writing to a separate save() call.
         */
        public void set(T v) {
            value = v;
            if (spec != null && spec.config != null) {
                spec.config.set(path, v);
                spec.config.save();
            }
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean def) {
            super(path, def, raw -> raw instanceof Boolean ? raw : def);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int def, int min, int max) {
            super(path, def, raw -> raw instanceof Integer || raw instanceof Long
                    ? (int) Math.max(min, Math.min(max, ((Number) raw).longValue())) : def);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double def, double min, double max) {
            super(path, def, raw -> raw instanceof Number n ? Math.max(min, Math.min(max, n.doubleValue())) : def);
        }
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            note(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        private void note(List<String> p) {
            if (comment != null) comments.put(p, comment);
            comment = null;
        }

        private List<String> at(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            p = List.copyOf(p);
            note(p);
            return p;
        }

        private <V extends ConfigValue<?>> V add(V v) {
            values.add(v);
            return v;
        }

        public <T> ConfigValue<T> define(String name, T def) {
            return add(new ConfigValue<>(at(name), def, raw -> def.getClass().isInstance(raw) ? raw : def));
        }

        public BooleanValue define(String name, boolean def) {
            return add(new BooleanValue(at(name), def));
        }

        public IntValue defineInRange(String name, int def, int min, int max) {
            return add(new IntValue(at(name), def, min, max));
        }

        public DoubleValue defineInRange(String name, double def, double min, double max) {
            return add(new DoubleValue(at(name), def, min, max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> def, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), def,
                    raw -> raw instanceof List<?> l ? l.stream().filter(elementValidator).toList() : def));
        }

        public ModConfigSpec build() {
            ModConfigSpec spec = new ModConfigSpec(List.copyOf(values), Map.copyOf(comments));
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }
}
