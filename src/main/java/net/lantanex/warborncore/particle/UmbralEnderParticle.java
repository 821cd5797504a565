package net.lantanex.warborncore.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

/**
 * Near-black ender particle: drifts with the speed it is given plus a little random jitter, and
 * shrinks and fades over a short life before it expires.
 */
public class UmbralEnderParticle extends TextureSheetParticle {

    private final SpriteSet sprites;
    private final float startSize;

    protected UmbralEnderParticle(ClientLevel level, double x, double y, double z,
                                  double xd, double yd, double zd, SpriteSet sprites) {
        super(level, x, y, z);
        this.sprites = sprites;
        this.xd = xd + (random.nextDouble() - 0.5) * 0.02;
        this.yd = yd + (random.nextDouble() - 0.5) * 0.02;
        this.zd = zd + (random.nextDouble() - 0.5) * 0.02;
        this.rCol = 0.06f;
        this.gCol = 0.03f;
        this.bCol = 0.09f;
        this.lifetime = 10 + random.nextInt(6);
        this.startSize = this.quadSize;
        setSpriteFromAge(sprites);
    }

    @Override
    public void tick() {
        super.tick();
        // Shrinks and fades in step with its age, reaching nothing at the end of its life.
        float remaining = 1.0f - (float) age / lifetime;
        this.alpha = remaining;
        this.quadSize = startSize * remaining;
        setSpriteFromAge(sprites);
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z,
                                       double xd, double yd, double zd) {
            return new UmbralEnderParticle(level, x, y, z, xd, yd, zd, sprites);
        }
    }
}
