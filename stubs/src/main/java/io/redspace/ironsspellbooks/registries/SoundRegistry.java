// Stand-in for Iron's Spells' SoundRegistry: the spell sounds the mod reads as constants.
package io.redspace.ironsspellbooks.registries;

import java.util.function.Supplier;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundRegistry {
    public static final Supplier<SoundEvent> BLOOD_CAST = register("blood_cast");
    public static final Supplier<SoundEvent> BLOOD_EXPLOSION = register("blood_explosion");

    /**
     * Registers directly on class load, where Iron's Spells registers through a DeferredRegister.
     */
    private static Supplier<SoundEvent> register(String name) {
        ResourceLocation id = ResourceLocation.fromNamespaceAndPath("irons_spellbooks", name);
        SoundEvent sound = SoundEvent.createVariableRangeEvent(id);
        BuiltInRegistries.SOUND_EVENT.register(id, sound);
        return () -> sound;
    }
}
