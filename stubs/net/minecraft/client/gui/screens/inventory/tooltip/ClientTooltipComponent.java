// Stand-in for Minecraft's ClientTooltipComponent.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public interface ClientTooltipComponent {
    int getHeight(Font font);
    int getWidth(Font font);
    void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics);
}
