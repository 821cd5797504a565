// Stand-in for Iron's Spells' SummonManager: which entity summoned which, and unsummoning when a summon spell's recast ends.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import io.redspace.ironsspellbooks.entity.mobs.IMagicSummon;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class SummonManager {
    private static final Map<Entity, Entity> OWNERS = new WeakHashMap<>();

    public static void initSummon(Entity owner, Entity summon, int duration, SummonedEntitiesCastData castData) {
        OWNERS.put(summon, owner);
        castData.summons.add(summon);
    }

    public static Entity getOwner(Entity summon) {
        return OWNERS.get(summon);
    }

    public static void removeSummon(Entity summon) {
        OWNERS.remove(summon);
    }

    public static boolean recastFinishedHelper(ServerPlayer player, RecastInstance instance, RecastResult result, ICastDataSerializable castData) {
        if (castData instanceof SummonedEntitiesCastData data)
            for (Entity e : List.copyOf(data.summons))
                if (e instanceof IMagicSummon summon && e.isAlive()) summon.onUnSummon();
        return true;
    }
}
