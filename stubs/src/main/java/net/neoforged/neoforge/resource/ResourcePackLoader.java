// Stand-in for NeoForge's ResourcePackLoader: finds each mod's resource pack; a missing one is reported as broken.
package net.neoforged.neoforge.resource;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.chat.Component;

public class ResourcePackLoader {
    public static Map<String, Path> packFinder(Map<String, Path> modResources, List<Component> issues) {
        Map<String, Path> packs = new LinkedHashMap<>();
        for (Map.Entry<String, Path> e : modResources.entrySet()) {
            if (Files.exists(e.getValue())) packs.put(e.getKey(), e.getValue());
            else issues.add(Component.translatable("fml.modloading.brokenresources", e.getKey()));
        }
        return packs;
    }
}
