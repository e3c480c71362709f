// Stand-in for Minecraft's GuiGraphicsExtractor: each draw call becomes one line of calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphicsExtractor {
    public final List<String> calls = new ArrayList<>();
    private final int width;
    private final int height;
    public GuiGraphicsExtractor(int width, int height) { this.width = width; this.height = height; }
    public int guiWidth() { return width; }
    public int guiHeight() { return height; }
    public void fill(int x0, int y0, int x1, int y1, int color) {
        calls.add(String.format("fill %d %d %d %d %08X", x0, y0, x1, y1, color));
    }
    public void text(Font font, Component text, int x, int y, int color) {
        calls.add(String.format("text %s %d %d %08X", text.getString(), x, y, color));
    }
    public void item(ItemStack stack, int x, int y) { calls.add("item " + stack.getItem() + " " + x + " " + y); }
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        calls.add("count " + stack.getCount() + " " + x + " " + y);
    }
}
