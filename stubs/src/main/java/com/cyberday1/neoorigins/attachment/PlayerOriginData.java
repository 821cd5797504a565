// Stand-in for NeoOrigins' PlayerOriginData: the origin a player holds in each layer.
package com.cyberday1.neoorigins.attachment;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class PlayerOriginData {
    private final Map<ResourceLocation, ResourceLocation> origins = new HashMap<>();

    public ResourceLocation getOrigin(ResourceLocation layer) {
        return origins.get(layer);
    }

    public void setOrigin(ResourceLocation layer, ResourceLocation origin) {
        origins.put(layer, origin);
    }
}
