// Stand-in for NeoForge's FMLEnvironment: the side, set by the stand-in loader before the mod loads.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.CLIENT;
}
