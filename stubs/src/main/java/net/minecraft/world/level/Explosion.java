// Stand-in for Minecraft's Explosion: finds blocks and entities in reach, posts Detonate, hurts entities, breaks blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.ExplosionEvent;

public class Explosion {
    private final Level level;
    private final Entity source;
    private final Vec3 center;
    private final float radius;
    private final List<BlockPos> toBlow = new ArrayList<>();

    public Explosion(Level level, Entity source, double x, double y, double z, float radius) {
        this.level = level;
        this.source = source;
        this.center = new Vec3(x, y, z);
        this.radius = radius;
    }

    public Entity getDirectSourceEntity() {
        return source;
    }

    public List<BlockPos> getToBlow() {
        return toBlow;
    }

    public void explode() {
        // Picks blocks by distance alone, without Minecraft's rays that blast resistance can stop.
        for (BlockPos p : level.blocks)
            if (center.distanceTo(new Vec3(p.getX() + 0.5, p.getY() + 0.5, p.getZ() + 0.5)) <= radius) toBlow.add(p);
        double d = radius * 2;
        List<Entity> hit = level.getEntities(source, new AABB(center.x - d, center.y - d, center.z - d, center.x + d, center.y + d, center.z + d));
        NeoForge.EVENT_BUS.post(new ExplosionEvent.Detonate(level, this, hit));
        for (Entity e : hit) {
            // Lacks Minecraft's exposure factor and the knockback it gives hit entities.
            double f = 1 - e.position().distanceTo(center) / d;
            if (f > 0 && e instanceof LivingEntity le) le.hurt(level.damageSources().explosion(source), (float) ((f * f + f) / 2 * 7 * d + 1));
        }
        level.blocks.removeAll(toBlow);
    }
}
