// Stand-in for Iron's Spells' SchoolType: a school of magic with its id and damage type.
package io.redspace.ironsspellbooks.api.spells;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class SchoolType {
    private final ResourceLocation id;
    private final ResourceKey<DamageType> damageType;

    public SchoolType(ResourceLocation id) {
        this.id = id;
        // The damage type key is built from the school id plus "_magic", whereas Iron's Spells
        // passes each school's damage type into its constructor.
        this.damageType = ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), id.getPath() + "_magic"));
    }

    public ResourceLocation getId() {
        return id;
    }

    public ResourceKey<DamageType> getDamageType() {
        return damageType;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
