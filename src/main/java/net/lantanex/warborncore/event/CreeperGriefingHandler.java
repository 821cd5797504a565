/*
 * Stops creeper explosions from destroying blocks. The explosion itself still goes ahead.
 */
package net.lantanex.warborncore.event;

import net.minecraft.world.entity.monster.Creeper;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class CreeperGriefingHandler {

    public static void onExplosionDetonate(ExplosionEvent.Detonate event) {
        if (event.getExplosion().getDirectSourceEntity() instanceof Creeper) {
            // Only the affected block list is emptied. The entities the explosion hits are left as
            // they are.
            event.getAffectedBlocks().clear();
        }
    }
}
