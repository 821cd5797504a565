// Stand-in for NeoOrigins' TameMobPower: makes a mob the player's tamed companion.
package com.cyberday1.neoorigins.power.builtin;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

public class TameMobPower {
    public static void applyTame(ServerPlayer owner, Mob mob, int despawnTicks, float deathDamage) {
        if (!mob.isAlive()) return;
        mob.setTarget(null);
        mob.setPersistenceRequired();
    }
}
