// Stand-in for Enhanced Celestials' lunar forecast of a level: the current lunar event.
package dev.corgitaco.enhancedcelestials;

import dev.corgitaco.enhancedcelestials.api.lunarevent.LunarEvent;
import net.minecraft.core.Holder;

public class LunarForecastWorldData {
    public Holder<LunarEvent> current;

    public Holder<LunarEvent> currentLunarEventHolder() {
        return current;
    }
}
