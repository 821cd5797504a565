// Stand-in for Minecraft's DamageTypes: keys of the vanilla damage types.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> GENERIC = key("generic"), MAGIC = key("magic"), FALL = key("fall"),
            IN_FIRE = key("in_fire"), ON_FIRE = key("on_fire"), MOB_ATTACK = key("mob_attack"),
            PLAYER_ATTACK = key("player_attack"), EXPLOSION = key("explosion");

    private static ResourceKey<DamageType> key(String id) {
        return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(id));
    }
}
