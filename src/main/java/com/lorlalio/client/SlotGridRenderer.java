/*
 * Computes slot-grid sizes and draws the grid for both the HUD panel and the shulker tooltip. Both
 * therefore use identical 18-pixel cells with at most nine per row. Callers take columns from
 * columnsFor, rows from rowsFor and pixel sizes from widthFor and heightFor, then pass the same
 * column count to draw.
 */
package com.lorlalio.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.world.item.ItemStack;

/** ContainerPeekHudとClientShulkerBoxTooltipが共有するスロットグリッド描画ロジック。 */
public final class SlotGridRenderer {

    public static final int SLOT_SIZE = 18;

    private static final int SLOT_BORDER_COLOR = 0xFF373737;
    private static final int SLOT_FACE_COLOR = 0xFFC6C6C6;
    private static final int MAX_COLUMNS = 9;

    private SlotGridRenderer() {}

    public static int columnsFor(int slotCount) {
        // This clamps to the range 1 to 9: 0 slots give 1 column, which keeps the divisions in
        // rowsFor and draw nonzero, 5 give 5, and 27 give 9.
        return Math.min(MAX_COLUMNS, Math.max(slotCount, 1));
    }

    public static int rowsFor(int slotCount, int columns) {
        // Rounds up so a partial last row still counts; 10 slots in 9 columns give 2 rows, and 0
        // slots still give 1.
        return Math.max(1, (int) Math.ceil((double) slotCount / columns));
    }

    public static int widthFor(int columns) {
        return columns * SLOT_SIZE;
    }

    public static int heightFor(int rows) {
        return rows * SLOT_SIZE;
    }

    /**
     * Slots fill row by row, left to right, so slot 10 in 9 columns lands in column 1 of row 1, at
     * (x + 18, y + 18). Each cell is a dark 18-pixel square with a light 16-pixel face inset one
     * pixel, and the item and its count decorations are drawn at the face's corner.
     */
    public static void draw(GuiGraphicsExtractor graphics, Font font, int x, int y, int columns, int slotCount, List<ItemStack> items) {
        for (int i = 0; i < slotCount; i++) {
            int col = i % columns;
            int row = i / columns;
            int slotX = x + col * SLOT_SIZE;
            int slotY = y + row * SLOT_SIZE;

            graphics.fill(slotX, slotY, slotX + SLOT_SIZE, slotY + SLOT_SIZE, SLOT_BORDER_COLOR);
            graphics.fill(slotX + 1, slotY + 1, slotX + SLOT_SIZE - 1, slotY + SLOT_SIZE - 1, SLOT_FACE_COLOR);

            // Slots past the end of the list are drawn as empty cells instead of throwing.
            ItemStack stack = i < items.size() ? items.get(i) : ItemStack.EMPTY;
            if (!stack.isEmpty()) {
                int itemX = slotX + 1;
                int itemY = slotY + 1;
                graphics.item(stack, itemX, itemY);
                graphics.itemDecorations(font, stack, itemX, itemY);
            }
        }
    }
}
