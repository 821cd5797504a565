package net.lantanex.warborncore.vampirism;

import de.teamlapen.vampirism.api.entity.player.IFactionPlayer;
import de.teamlapen.vampirism.api.entity.player.actions.IAction;
import de.teamlapen.vampirism.api.event.ActionEvent;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.neoforged.bus.api.SubscribeEvent;

/**
 * Adds a server-side smoke and poof burst when the bat action is activated.
 */
public final class VampireBatParticleHandler {

    @SubscribeEvent
    public static void onActionActivated(ActionEvent.ActionActivatedEvent event) {
        if (!(event.getFactionPlayer().asEntity() instanceof ServerPlayer player)) return;
        if (!(player.level() instanceof ServerLevel level)) return;

        // Match the bat action by its class simple name
        IAction<? extends IFactionPlayer<?>> action = event.getAction();
        // Matching is by exact simple class name, so a renamed or subclassed action gets no
        // particles.
        if (action == null || !action.getClass().getSimpleName().equals("BatVampireAction")) return;

        double x = player.getX();
        // Centred one block above the feet, around the body.
        double y = player.getY() + 1.0;
        double z = player.getZ();
        RandomSource rng = level.getRandom();

        // Scatter the bat-swarm across a cylindrical area so clouds overlap and blend together
        for (int i = 0; i < 20; i++) {
            double ox = (rng.nextDouble() - 0.5) * 2.4; // ±1.2 block spread horizontally
            double oy = rng.nextDouble() * 1.8;          // up to 1.8 blocks of vertical spread
            double oz = (rng.nextDouble() - 0.5) * 2.4;
            // Count 1 with zero offsets places each poof exactly at its random point. The 0.05
            // speed lets it drift slightly.
            level.sendParticles(ParticleTypes.POOF, x + ox, y + oy, z + oz, 1, 0, 0, 0, 0.05);
        }
        // Smoke and ash fill the gaps between the clouds
        level.sendParticles(ParticleTypes.LARGE_SMOKE, x, y,       z, 10, 0.35, 0.6, 0.35, 0.0);
        level.sendParticles(ParticleTypes.ASH,         x, y + 0.5, z, 15, 0.5,  0.5,  0.5,  0.0);
    }
}
