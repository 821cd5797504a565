// Stand-in for Iron's Spells' ClientSpellCastHelper: client handling of spell packets (the fiery explosion burst).
package io.redspace.ironsspellbooks.player;

import io.redspace.ironsspellbooks.particle.BlastwaveParticleOptions;
import io.redspace.ironsspellbooks.util.MinecraftInstanceHelper;
import io.redspace.ironsspellbooks.util.ParticleHelper;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class ClientSpellCastHelper {
    public static void handleClientboundFieryExplosion(Vec3 pos, float radius) {
        MinecraftInstanceHelper.ifPlayerPresent(player -> {
            player.level().addParticle(new BlastwaveParticleOptions(new Vector3f(1, 0.6f, 0.3f), radius), pos.x, pos.y, pos.z, 0, 0, 0);
            for (int i = 0; i < 10 * radius; i++) player.level().addParticle(ParticleHelper.FIERY_SPARKS, pos.x, pos.y, pos.z, 0, 0.2, 0);
        });
    }
}
