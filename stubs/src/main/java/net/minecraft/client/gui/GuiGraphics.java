// Stand-in for Minecraft's GuiGraphics: records the drawing calls made on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public final List<String> calls = new ArrayList<>();

    public void enableScissor(int x1, int y1, int x2, int y2) {
        calls.add("enableScissor " + x1 + "," + y1 + "," + x2 + "," + y2);
    }

    public void disableScissor() {
        calls.add("disableScissor");
    }
}
