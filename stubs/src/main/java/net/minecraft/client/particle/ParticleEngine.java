// Stand-in for Minecraft's ParticleEngine: keeps the particle providers by type, each given a sprite set named after the type's id.
package net.minecraft.client.particle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleEngine {
    public final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(new Sprites(new TextureAtlasSprite(BuiltInRegistries.PARTICLE_TYPE.getKey(type)))));
    }

    @FunctionalInterface
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }

    public static class Sprites implements SpriteSet {
        public final List<TextureAtlasSprite> sprites;

        public Sprites(TextureAtlasSprite... sprites) {
            this.sprites = List.of(sprites);
        }

        public TextureAtlasSprite get(int age, int lifetime) {
            // Clamps age to lifetime and guards a zero lifetime, which Minecraft's sprite set does
            // not do; with one sprite the index is always 0.
            return sprites.get(Math.min(age, lifetime) * (sprites.size() - 1) / Math.max(lifetime, 1));
        }
    }
}
