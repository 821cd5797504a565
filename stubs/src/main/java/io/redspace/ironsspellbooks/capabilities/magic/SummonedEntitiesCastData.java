// Stand-in for Iron's Spells' SummonedEntitiesCastData: the creatures a summoning cast made.
package io.redspace.ironsspellbooks.capabilities.magic;

import io.redspace.ironsspellbooks.api.spells.ICastDataSerializable;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;

public class SummonedEntitiesCastData implements ICastDataSerializable {
    public final List<Entity> summons = new ArrayList<>();
}
