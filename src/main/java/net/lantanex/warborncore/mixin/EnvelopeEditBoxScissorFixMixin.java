/*
 * Limits the scissor clipping in EditBox.renderWidget to one screen type. The enable and the
 * disable call both pass through the same screen check. On that screen they run as a pair, and on
 * every other screen neither runs, so no scissor is pushed without its matching pop unless the
 * screen changes mid-render.
 */
package net.lantanex.warborncore.mixin;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * EditBox.renderWidget 中的 scissor enable/disable 只在当前 screen 为
 * Envelope AddressTagScreen 时执行，其它 Screen 下跳过这两次调用。
 */
@Mixin(value = EditBox.class, remap = false)
public abstract class EnvelopeEditBoxScissorFixMixin {

    // require = 0: 目标未命中时静默跳过。
    @Redirect(method = "renderWidget",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;enableScissor(IIII)V",
                    remap = false),
            remap = false, require = 0)
    private void wsc$onlyEnvelopeScissorEnable(GuiGraphics graphics, int x1, int y1, int x2, int y2) {
        // The arguments are forwarded unchanged, so the clip rectangle is exactly what
        // renderWidget computed.
        if (wsc$isEnvelopeAddressTagScreen()) graphics.enableScissor(x1, y1, x2, y2);
    }

    @Redirect(method = "renderWidget",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphics;disableScissor()V",
                    remap = false),
            remap = false, require = 0)
    private void wsc$onlyEnvelopeScissorDisable(GuiGraphics graphics) {
        if (wsc$isEnvelopeAddressTagScreen()) graphics.disableScissor();
    }

    /**
     * Matches by class name string rather than by type, so this class needs no compile-time link
     * to that screen. A subclass of the screen does not match, and a null current screen yields
     * false.
     */
    private static boolean wsc$isEnvelopeAddressTagScreen() {
        Screen s = Minecraft.getInstance().screen;
        return s != null && "io.github.mortuusars.envelope.client.gui.screen.AddressTagScreen"
                .equals(s.getClass().getName());
    }
}
