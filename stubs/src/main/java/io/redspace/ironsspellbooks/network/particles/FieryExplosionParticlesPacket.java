// Stand-in for Iron's Spells' FieryExplosionParticlesPacket: tells clients to show a fiery explosion at a position.
package io.redspace.ironsspellbooks.network.particles;

import io.redspace.ironsspellbooks.player.ClientSpellCastHelper;
import net.minecraft.world.phys.Vec3;

public record FieryExplosionParticlesPacket(Vec3 pos, float radius) {
    public void handle() {
        ClientSpellCastHelper.handleClientboundFieryExplosion(pos, radius);
    }
}
