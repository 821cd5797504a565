// Stand-in for Iron's Restrictions' SchoolUtils: the schools its research loop walks through, in registry order.
package com.relimer.ironsrestrictions.util;

import java.util.ArrayList;
import java.util.List;

import io.redspace.ironsspellbooks.api.registry.SchoolRegistry;
import io.redspace.ironsspellbooks.api.spells.SchoolType;
import net.minecraft.core.Holder;

public final class SchoolUtils {
    public static List<Holder.Reference<SchoolType>> getLoopSchools() {
        List<Holder.Reference<SchoolType>> schools = new ArrayList<>();
        SchoolRegistry.REGISTRY.keySet().forEach(id -> schools.add(SchoolRegistry.REGISTRY.getHolder(id).get()));
        return schools;
    }
}
