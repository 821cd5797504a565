// Stand-in loader: reads the mod's META-INF/neoforge.mods.toml (mod id, mixin configs, required and optional dependencies).
package net.neoforged.fml.loading.standin;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

public record ModsToml(URL location, String modId, List<String> mixinConfigs, List<String> requiredMods, List<String> optionalMods) {
    public static final String PATH = "META-INF/neoforge.mods.toml";

    public static ModsToml read() throws Exception {
        URL url = ClassLoader.getSystemResource(PATH);
        if (url == null) throw new IllegalStateException("no " + PATH + " on the class path");
        Config toml;
        try (InputStream in = url.openStream()) {
            toml = new TomlParser().parse(in);
        }
        List<Config> mods = toml.get("mods");
        // Only the first [[mods]] entry counts; NeoForge loads every entry.
        String modId = mods.get(0).get("modId");
        List<String> mixins = new ArrayList<>();
        for (Config mixin : toml.<List<Config>>getOrElse("mixins", List.of())) {
            mixins.add(mixin.get("config"));
        }
        List<String> required = new ArrayList<>(), optional = new ArrayList<>();
        // Only required and optional dependencies are read; incompatible and discouraged ones,
        // which NeoForge checks, are ignored.
        for (Config dep : toml.<List<Config>>getOrElse(List.of("dependencies", modId), List.of())) {
            if ("required".equals(dep.get("type"))) required.add(dep.get("modId"));
            if ("optional".equals(dep.get("type"))) optional.add(dep.get("modId"));
        }
        return new ModsToml(url, modId, mixins, required, optional);
    }
}
