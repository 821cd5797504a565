/*
 * Adds an explosion particle effect when the medium fireball hits something. The injection sits at
 * HEAD without cancelling, so the original onHit still runs after the packet is sent.
 */
package net.lantanex.warborncore.mixin;

import io.redspace.ironsspellbooks.network.particles.FieryExplosionParticlesPacket;

import net.mehvahdjukaar.amendments.common.entity.MediumFireball;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Amendments MediumFireball.onHit：在弹体位置向追踪该实体的玩家发送
 * Iron's 的火焰爆炸粒子包。
 */
@Mixin(targets = "net.mehvahdjukaar.amendments.common.entity.MediumFireball", remap = false)
public class MediumFireballMixin {

    @Inject(method = "onHit", at = @At("HEAD"), require = 0, remap = false)
    private void wsc$amendmentsMediumFireballOnHit(HitResult hitResult, CallbackInfo ci) {
        MediumFireball self = (MediumFireball) (Object) this;
        // The effect is centred 0.15 blocks above the projectile's position, and only players
        // tracking this entity receive the packet.
        Vec3 pos = new Vec3(self.getX(), self.getY() + 0.15d, self.getZ());
        PacketDistributor.sendToPlayersTrackingEntity(self,
                new FieryExplosionParticlesPacket(pos, 1f));
    }
}
