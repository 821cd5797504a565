// Stand-in for NeoOrigins' OriginChangedEvent: posted on the game bus when a player's origin in a layer changes.
package com.cyberday1.neoorigins.api.event;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public class OriginChangedEvent extends Event {
    private final Player player;
    private final ResourceLocation layer;

    public OriginChangedEvent(Player player, ResourceLocation layer) {
        this.player = player;
        this.layer = layer;
    }

    public Player getEntity() {
        return player;
    }

    public ResourceLocation getLayer() {
        return layer;
    }
}
