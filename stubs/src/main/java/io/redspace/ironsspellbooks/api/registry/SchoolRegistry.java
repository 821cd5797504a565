// Stand-in for Iron's Spells' SchoolRegistry: the registry of schools and the schools the mod reads as constants.
package io.redspace.ironsspellbooks.api.registry;

import io.redspace.ironsspellbooks.api.spells.SchoolType;
import java.util.function.Supplier;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class SchoolRegistry {
    public static final ResourceKey<Registry<SchoolType>> SCHOOL_REGISTRY_KEY = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "schools"));
    public static final Registry<SchoolType> REGISTRY = new Registry<>(SCHOOL_REGISTRY_KEY);
    public static final ResourceLocation NATURE_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "nature");
    public static final ResourceLocation EVOCATION_RESOURCE = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "evocation");
    /**
     * These schools are registered at class load, and only these four exist here; Iron's Spells
     * registers its schools through a deferred register and has more than these four.
     */
    public static final Supplier<SchoolType> HOLY = register(new SchoolType(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "holy")));
    public static final Supplier<SchoolType> BLOOD = register(new SchoolType(ResourceLocation.fromNamespaceAndPath("irons_spellbooks", "blood")));
    public static final Supplier<SchoolType> NATURE = register(new SchoolType(NATURE_RESOURCE));
    public static final Supplier<SchoolType> EVOCATION = register(new SchoolType(EVOCATION_RESOURCE));

    public static Supplier<SchoolType> register(SchoolType school) {
        REGISTRY.register(school.getId(), school);
        return () -> school;
    }

    public static SchoolType getSchool(ResourceLocation id) {
        return REGISTRY.get(id);
    }
}
