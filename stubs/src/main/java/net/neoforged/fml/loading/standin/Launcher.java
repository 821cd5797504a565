// Stand-in loader: NeoForge's part of the start. It builds the ModList, constructs the @Mod class, loads the configs,
// fires the registry, setup and client events, runs Mixin's audit and prints what the mod registered.
package net.neoforged.fml.loading.standin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.mixin.MixinEnvironment;

public final class Launcher {
    public record Started(ModsToml mod, ModContainer container, Object instance, List<Path> configFiles,
                          RegisterParticleProvidersEvent particles, EntityRenderersEvent.RegisterRenderers renderers) {
    }

    private Launcher() {
    }

    /** Arguments: CLIENT or DEDICATED_SERVER, then the ids of the other mods present ("all" for every optional one). */
    public static void main(String[] args) throws Exception {
        Dist dist = Dist.valueOf(args[0]);
        if (dist != FMLEnvironment.dist) {
            throw new IllegalArgumentException("the agent was started for " + FMLEnvironment.dist + ", not " + dist);
        }
        List<String> mods = new ArrayList<>(List.of(args).subList(1, args.length));
        if (mods.remove("all")) mods.addAll(ModsToml.read().optionalMods());
        Started started = start(dist, mods);
        String modId = started.mod().modId();
        System.out.println("Constructed " + started.instance().getClass().getName() + " on " + dist + " with " + mods
                + " and the required " + started.mod().requiredMods());
        for (Registry<?> registry : Registry.ROOT.values()) {
            TreeSet<String> own = new TreeSet<>();
            registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).forEach(id -> own.add(id.toString()));
            if (!own.isEmpty()) System.out.println("Registered in " + registry.key().location() + ": " + own);
        }
        started.configFiles().forEach(file -> System.out.println("Config file: " + file));
        if (started.particles() != null) {
            System.out.println("Particle providers: " + started.particles().providers.keySet());
            System.out.println("Entity renderers: "
                    + started.renderers().renderers.keySet().stream().map(BuiltInRegistries.ENTITY_TYPE::getKey).toList());
        }
        TreeSet<String> applied = new TreeSet<>(StandInMixinService.APPLIED);
        System.out.println("Mixins applied (" + applied.size() + "): " + applied);
    }

    public static Started start(Dist dist, Collection<String> modIds) throws Exception {
        FMLEnvironment.dist = dist;
        Files.createDirectories(FMLPaths.CONFIGDIR.get());
        ModsToml toml = ModsToml.read();
        // The game starts only with the required mods present. The other mods load before this one,
        // each constructing its stand-in @Mod class, where the stand-ins have one.
        Set<String> modIdsWithRequired = new LinkedHashSet<>(toml.requiredMods());
        modIdsWithRequired.addAll(modIds);
        String standIn = Launcher.class.getName().replace('.', '/') + ".class";
        Map<String, String> standIns = modClasses(Launcher.class.getResource("/" + standIn), standIn);
        List<ModContainer> containers = new ArrayList<>();
        modIdsWithRequired.forEach(id -> containers.add(new ModContainer(id)));
        ModContainer own = new ModContainer(toml.modId());
        containers.add(own);
        // The ModList holds only the required mods, the ones named and this mod; NeoForge lists
        // every mod it found, so a mod left out here reads as absent even when its classes are on
        // the class path.
        ModList.set(new ModList(containers));
        for (ModContainer container : containers) {
            if (standIns.containsKey(container.getModId())) construct(standIns.get(container.getModId()), container);
        }
        String modClass = modClasses(toml.location(), ModsToml.PATH).get(toml.modId());
        if (modClass == null) throw new ClassNotFoundException("no @Mod(\"" + toml.modId() + "\") class");
        Object instance = construct(modClass, own);
        List<Path> configFiles = new ArrayList<>();
        // Loads every registered config, SERVER ones too, from the config folder right after
        // construction; NeoForge loads SERVER configs from a world's serverconfig folder when a
        // server starts.
        for (ModConfig config : own.configs) {
            Path file = FMLPaths.CONFIGDIR.get().resolve(config.fileName());
            config.spec().load(file);
            configFiles.add(file);
        }
        for (Registry<?> registry : new ArrayList<>(Registry.ROOT.values())) {
            postAll(containers, new RegisterEvent(registry));
        }
        FMLCommonSetupEvent setup = postAll(containers, new FMLCommonSetupEvent());
        setup.work.forEach(Runnable::run);
        RegisterParticleProvidersEvent particles = null;
        EntityRenderersEvent.RegisterRenderers renderers = null;
        if (dist == Dist.CLIENT) {
            particles = postAll(containers, new RegisterParticleProvidersEvent());
            renderers = postAll(containers, new EntityRenderersEvent.RegisterRenderers());
        }
        audit(toml, dist);
        return new Started(toml, own, instance, configFiles, particles, renderers);
    }

    private static <E extends Event> E postAll(List<ModContainer> containers, E event) {
        containers.forEach(container -> container.getEventBus().post(event));
        return event;
    }

    /** Applies every mixin now; a mixin that is not applied, or fails, fails the start. */
    private static void audit(ModsToml toml, Dist dist) throws Exception {
        // Makes Mixin apply every mixin now; in NeoForge a mixin applies only when its target
        // class first loads.
        MixinEnvironment.getCurrentEnvironment().audit();
        List<String> missing = new ArrayList<>();
        for (String config : toml.mixinConfigs()) {
            JsonObject json;
            try (InputStream in = ClassLoader.getSystemResourceAsStream(config)) {
                json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            for (String list : dist == Dist.CLIENT ? List.of("mixins", "client") : List.of("mixins")) {
                JsonArray names = json.has(list) ? json.getAsJsonArray(list) : new JsonArray();
                names.forEach(name -> {
                    if (!StandInMixinService.APPLIED.contains(config + ":" + name.getAsString())) missing.add(name.getAsString());
                });
            }
        }
        if (!MixinAgent.ERRORS.isEmpty() || !missing.isEmpty()) {
            IllegalStateException failure = new IllegalStateException("mixins not applied: " + missing);
            MixinAgent.ERRORS.forEach(failure::addSuppressed);
            throw failure;
        }
    }

    private static Object construct(String modClass, ModContainer container) throws Exception {
        // Needs a public constructor taking exactly (IEventBus, ModContainer); NeoForge also
        // accepts other sets of these and Dist, including none.
        return Class.forName(modClass).getConstructor(IEventBus.class, ModContainer.class)
                .newInstance(container.getEventBus(), container);
    }

    /** The @Mod classes, by mod id, under the class path root that holds the resource at path. */
    private static Map<String, String> modClasses(URL resource, String path) throws Exception {
        String root = resource.toString();
        URI rootUri = URI.create(root.substring(0, root.length() - path.length()));
        Map<String, String> found = new HashMap<>();
        try (FileSystem jar = rootUri.getScheme().equals("jar") ? FileSystems.newFileSystem(rootUri, Map.of()) : null;
             Stream<Path> files = Files.walk(jar != null ? jar.getPath("/") : Path.of(rootUri))) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations != null ? node.visibleAnnotations : List.<AnnotationNode>of()) {
                    if (annotation.desc.equals("Lnet/neoforged/fml/common/Mod;")) {
                        found.put((String) annotation.values.get(1), node.name.replace('/', '.'));
                    }
                }
            }
        }
        return found;
    }
}
