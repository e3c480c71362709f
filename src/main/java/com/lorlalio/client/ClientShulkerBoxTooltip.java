/*
 * Draws a shulker box tooltip's item list as a slot grid inside the tooltip frame. The grid shape
 * is worked out once in the constructor from the list's size. That same layout then serves the
 * reported width and height and the drawing, so all three come from the same SlotGridRenderer
 * geometry.
 */
package com.lorlalio.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;

/** ShulkerBoxTooltipをツールチップフレーム内にスロットグリッドとして描画するクライアント側クラス。 */
public final class ClientShulkerBoxTooltip implements ClientTooltipComponent {

    private final ShulkerBoxTooltip tooltip;
    private final int columns;
    private final int rows;

    public ClientShulkerBoxTooltip(ShulkerBoxTooltip tooltip) {
        this.tooltip = tooltip;
        // Columns and rows are fixed from the size at construction; for example, 27 items give 9
        // columns and 3 rows.
        this.columns = SlotGridRenderer.columnsFor(tooltip.items().size());
        this.rows = SlotGridRenderer.rowsFor(tooltip.items().size(), this.columns);
    }

    @Override
    public int getHeight(Font font) {
        // The extra 2 pixels leave space below the grid, so 3 rows report 54 + 2 = 56.
        return SlotGridRenderer.heightFor(this.rows) + 2;
    }

    @Override
    public int getWidth(Font font) {
        return SlotGridRenderer.widthFor(this.columns);
    }

    @Override
    public void extractImage(Font font, int x, int y, int width, int height, GuiGraphicsExtractor graphics) {
        SlotGridRenderer.draw(
                graphics, font, x, y,
                this.columns, this.tooltip.items().size(), this.tooltip.items()
        );
    }
}
