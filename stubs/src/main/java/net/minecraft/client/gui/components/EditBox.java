// Stand-in for Minecraft's EditBox: a text field that clips its contents to its box while rendering.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;

public class EditBox {
    public final int x, y, width, height;

    public EditBox(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public void renderWidget(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        graphics.enableScissor(x, y, x + width, y + height);
        graphics.disableScissor();
    }
}
