// Stand-in for Prometheus' FireTyped: an entity that reports the fire type it burns with.
package it.crystalnest.prometheus.api.type;

import net.minecraft.resources.ResourceLocation;

public interface FireTyped {
    ResourceLocation getFireType();

    void setFireType(ResourceLocation fireType);
}
