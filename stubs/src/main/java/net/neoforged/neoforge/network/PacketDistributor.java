// Stand-in for NeoForge's PacketDistributor: records each payload sent to the players tracking an entity.
package net.neoforged.neoforge.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.Entity;

public final class PacketDistributor {
    public static final List<Sent> SENT = new ArrayList<>();

    public record Sent(Entity trackedEntity, Object payload) {}

    public static void sendToPlayersTrackingEntity(Entity entity, Object payload, Object... payloads) {
        SENT.add(new Sent(entity, payload));
        for (Object p : payloads) SENT.add(new Sent(entity, p));
    }
}
