/*
 * Makes getEventBus hand out a deferred proxy while ModList is still null, and otherwise lets the
 * original method run.
 */
package net.lantanex.warborncore.mixin;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModList;
import net.lantanex.warborncore.hybridaquatic.DeferredEventBusProxy;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hybrid Aquatic 的 {@code ForgePlatformHelper.getEventBus()}: 若 {@code ModList.get() == null}
 * (ModList 尚未就绪) 则返回 {@code DeferredEventBusProxy.INSTANCE}; 否则委托给原实现.
 */
@Mixin(targets = "dev.hybridlabs.aquatic.platform.services.ForgePlatformHelper", remap = false)
public class ForgePlatformHelperMixin {

    // require = 0: 目标方法未命中时静默跳过本注入。
    @Inject(method = "getEventBus", at = @At("HEAD"), cancellable = true, remap = false, require = 0)
    private static void wsc$deferIfModListNotReady(CallbackInfoReturnable<IEventBus> cir) {
        // Setting a return value on this cancellable HEAD injection skips the original body.
        // Callers therefore receive DeferredEventBusProxy.INSTANCE instead of a real bus until
        // ModList.get() returns non-null.
        if (ModList.get() == null) {
            cir.setReturnValue(DeferredEventBusProxy.INSTANCE);
        }
    }
}
