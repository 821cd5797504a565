// Stand-in for Hybrid Aquatic's ForgePlatformHelper: hands out Hybrid Aquatic's mod event bus.
package dev.hybridlabs.aquatic.platform.services;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;

public class ForgePlatformHelper {
    public static IEventBus getEventBus() {
        return ModList.get().getModContainerById("hybrid_aquatic").get().getEventBus();
    }
}
