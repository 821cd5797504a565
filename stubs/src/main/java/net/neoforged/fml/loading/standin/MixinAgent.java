// Stand-in loader: the java agent that boots Mixin with the mod's mixin configs and transforms every class as it loads.
package net.neoforged.fml.loading.standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class MixinAgent {
    private static final String[] SKIPPED = {"java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/",
            "org/objectweb/", "com/google/", "org/apache/", "org/slf4j/", "org/junit/", "org/opentest4j/",
            "com/electronwill/", "net/neoforged/bus/", "net/jodah/", "net/neoforged/fml/loading/"};
    /** Failures met while applying mixins; the start fails when any is here. */
    public static final List<Throwable> ERRORS = new ArrayList<>();
    public static IMixinTransformer transformer;

    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        if (args != null && !args.isEmpty()) {
            FMLEnvironment.dist = Dist.valueOf(args);
        }
        MixinBootstrap.init();
        for (String config : ModsToml.read().mixinConfigs()) {
            Mixins.addConfiguration(config);
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = StandInMixinService.transformerFactory.createTransformer();
        // Transforms classes through a JVM agent as they are defined, skipping the bootstrap
        // loader (null) and the listed prefixes; NeoForge instead transforms inside its own class
        // loader.
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (name == null || loader == null) return null;
                for (String prefix : SKIPPED) {
                    if (name.startsWith(prefix)) return null;
                }
                try {
                    String className = name.replace('/', '.');
                    byte[] out = transformer.transformClassBytes(className, className, bytes);
                    return out == bytes ? null : out;
                } catch (Throwable t) {
                    ERRORS.add(t);
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
