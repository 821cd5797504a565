// Stand-in for Prometheus' FireManager: sets entities on fire with a given fire type.
package it.crystalnest.prometheus.api;

import it.crystalnest.prometheus.api.type.FireTyped;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class FireManager {
    public static final ResourceLocation SOUL_FIRE_TYPE = ResourceLocation.withDefaultNamespace("soul");

    public static void setOnFire(Entity entity, float seconds, ResourceLocation fireType) {
        entity.igniteForSeconds(seconds);
        ((FireTyped) entity).setFireType(fireType);
    }
}
