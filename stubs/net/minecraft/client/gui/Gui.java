// Stand-in for Minecraft's Gui: draws the HUD elements, as Fabric's hook does.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

public final class Gui {
    public Screen screen() { return Minecraft.getInstance().screen; }
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        HudElementRegistry.ELEMENTS.values().forEach(element -> element.extractRenderState(graphics, deltaTracker));
    }
}
