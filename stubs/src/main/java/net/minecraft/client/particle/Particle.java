// Stand-in for Minecraft's Particle: a client particle that moves by its speed, ages and is removed at its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    public double x, y, z, xd, yd, zd;
    public int age, lifetime;
    public float gravity, friction = 0.98f, rCol = 1, gCol = 1, bCol = 1, alpha = 1, quadSize;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.lifetime = 10 + random.nextInt(30);
        this.quadSize = 0.1f + random.nextFloat() * 0.1f;
    }

    public void tick() {
        if (age++ >= lifetime) {
            remove();
            return;
        }
        yd -= 0.04 * gravity;
        // Moves freely through blocks in this stub, while Minecraft's particle collides when it
        // has physics and slows on the ground.
        move(xd, yd, zd);
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public void move(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public void remove() {
        removed = true;
    }

    public boolean isAlive() {
        return !removed;
    }

    public abstract ParticleRenderType getRenderType();
}
