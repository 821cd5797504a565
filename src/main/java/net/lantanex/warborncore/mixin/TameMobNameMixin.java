package net.lantanex.warborncore.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Names the mob with "[Player]'s [mob]" when tamed, and makes the name tag visible. Injects at the
 * TAIL of the power's static {@code applyTame}.
 */
@Mixin(targets = "com.cyberday1.neoorigins.power.builtin.TameMobPower", remap = false)
public class TameMobNameMixin {

    /**
     * TAIL runs only when applyTame reaches its final return, so early returns leave the mob
     * unnamed.
     */
    @Inject(method = "applyTame", at = @At("TAIL"), remap = false)
    private static void wsc$nameTamedMob(ServerPlayer owner, Mob mob, int despawnTicks, float deathDamage, CallbackInfo ci) {
        // getName() is read before the new name is set, so it gives the mob's current name.
        mob.setCustomName(Component.literal(owner.getName().getString() + "'s " + mob.getName().getString()));
        mob.setCustomNameVisible(true);
    }
}
