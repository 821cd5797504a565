// Stand-in for NeoForge's LootModifierManager: loads global loot modifiers from data JSON and runs them.
package net.neoforged.neoforge.common.loot;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class LootModifierManager {
    public final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    /**
     * Reads the index and modifier files as class-path resources of the given loader, not from
     * data packs during a resource reload as NeoForge does.
     */
    public static LootModifierManager load(ClassLoader loader) throws IOException {
        Set<ResourceLocation> ids = new LinkedHashSet<>();
        for (URL url : Collections.list(loader.getResources("data/neoforge/loot_modifiers/global_loot_modifiers.json"))) {
            JsonObject index;
            try (InputStream in = url.openStream()) {
                index = read(in);
            }
            if (index.has("replace") && index.get("replace").getAsBoolean()) ids.clear();
            for (JsonElement e : index.getAsJsonArray("entries")) ids.add(ResourceLocation.parse(e.getAsString()));
        }
        LootModifierManager manager = new LootModifierManager();
        for (ResourceLocation id : ids) {
            String file = "data/" + id.getNamespace() + "/loot_modifiers/" + id.getPath() + ".json";
            JsonObject json;
            try (InputStream in = loader.getResourceAsStream(file)) {
                if (in == null) throw new IOException("Missing loot modifier " + file);
                json = read(in);
            }
            ResourceLocation type = ResourceLocation.parse(json.get("type").getAsString());
            MapCodec<? extends IGlobalLootModifier> codec = NeoForgeRegistries.GLOBAL_LOOT_MODIFIER_SERIALIZERS.get(type);
            if (codec == null) throw new IllegalStateException("Unknown loot modifier type " + type + " in " + file);
            manager.modifiers.put(id, codec.decode(json));
        }
        return manager;
    }

    private static JsonObject read(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> loot, LootContext context) {
        for (IGlobalLootModifier m : modifiers.values()) loot = m.apply(loot, context);
        return loot;
    }
}
