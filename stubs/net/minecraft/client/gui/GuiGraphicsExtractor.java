// Stand-in for Minecraft's GuiGraphicsExtractor: each draw call becomes a line.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record GuiGraphicsExtractor(int guiWidth, int guiHeight, List<String> calls) {
    public GuiGraphicsExtractor(int guiWidth, int guiHeight) { this(guiWidth, guiHeight, new ArrayList<>()); }
    public void fill(int x0, int y0, int x1, int y1, int color) { add("fill %d %d %d %d %08X", x0, y0, x1, y1, color); }
    public void text(Font font, Component text, int x, int y, int color) { add("text %s %d %d %08X", text.getString(), x, y, color); }
    public void item(ItemStack stack, int x, int y) { add("item %s %d %d", stack.getItem(), x, y); }
    /**
     * Logs the count even for 1; Minecraft draws no count number on a single item.
     */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) { add("count %d %d %d", stack.getCount(), x, y); }
    private void add(String format, Object... args) { calls.add(String.format(format, args)); }
}
