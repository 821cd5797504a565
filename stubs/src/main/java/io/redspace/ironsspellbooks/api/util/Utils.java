// Stand-in for Iron's Spells' Utils: random vector helper.
package io.redspace.ironsspellbooks.api.util;

import java.util.concurrent.ThreadLocalRandom;
import net.minecraft.world.phys.Vec3;

public class Utils {
    public static Vec3 getRandomVec3(double range) {
        ThreadLocalRandom r = ThreadLocalRandom.current();
        return new Vec3((r.nextDouble() * 2 - 1) * range, (r.nextDouble() * 2 - 1) * range, (r.nextDouble() * 2 - 1) * range);
    }
}
