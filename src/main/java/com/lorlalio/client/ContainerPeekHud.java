/*
 * Each HUD frame checks whether the crosshair rests on a block entity that holds items. If it
 * does, a dark panel is drawn below the crosshair with a title and either a slot grid of the
 * contents or an empty label. extractRenderState first checks for an open screen, then
 * resolveTarget picks the title and inventory, and render lays out and paints the panel with
 * SlotGridRenderer's sizes. No state is kept between frames, so the container is read afresh on
 * every call.
 */
package com.lorlalio.client;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * HUDに登録され、プレイヤーのクロスヘア上のブロックがコンテナ（チェスト、樽、エンダーチェスト等）なら、
 * その中身をクロスヘアの下に小さなグリッドとして描画する。
 * 画面を開いている間は描画しない。
 */
public final class ContainerPeekHud implements HudElement {

    /**
     * PADDING surrounds the content on all four sides, and TITLE_GAP separates the title line from
     * the grid or the empty label.
     */
    private static final int PADDING = 6;
    private static final int TITLE_GAP = 4;
    private static final int PANEL_COLOR = 0xF0000000;
    private static final int TITLE_COLOR = 0xFFFFFFFF;
    private static final int EMPTY_TEXT_COLOR = 0xFFA0A0A0;

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft client = Minecraft.getInstance();

        // Returning while a screen is open keeps the panel from drawing over menus, including the
        // container's own screen.
        if (client.gui.screen() != null) {
            return;
        }

        Target target = resolveTarget(client);
        if (target == null) {
            return;
        }

        render(graphics, client, target);
    }

    /** 描画対象の見出しと内容ソースをまとめた結果。 */
    private record Target(Component title, Container container) {}

    /**
     * クロスヘア先が描画可能なコンテナかを判定する。
     * コンテナでない場合はnullを返す。
     */
    private static Target resolveTarget(Minecraft client) {
        if (client.level == null) {
            return null;
        }

        // The pattern match also rejects a null hit result, because instanceof is false for null.
        if (!(client.hitResult instanceof BlockHitResult blockHit)) {
            return null;
        }
        if (blockHit.getType() != HitResult.Type.BLOCK) {
            return null;
        }
        // This is null for blocks without a block entity, and the checks below then fall through
        // to returning null.
        BlockEntity blockEntity = client.level.getBlockEntity(blockHit.getBlockPos());

        // エンダーチェストは中身がプレイヤー側にあるため、
        // 固有の見出しを付けて本人のものを表示する。
        if (blockEntity instanceof EnderChestBlockEntity) {
            // Without a local player there is no ender chest inventory to read, so nothing is
            // shown.
            if (client.player == null) {
                return null;
            }
            return new Target(
                    Component.literal("エンダーチェスト"),
                    client.player.getEnderChestInventory()
            );
        }

        if (blockEntity instanceof Container container) {
            return new Target(titleFor(blockEntity), container);
        }
        return null;
    }

    private static void render(GuiGraphicsExtractor graphics, Minecraft client, Target target) {
        Font font = client.font;
        Component title = target.title();
        Component emptyLabel = Component.literal("(空)");

        Container container = target.container();
        int size = container.getContainerSize();
        boolean empty = isEmpty(container);

        int columns = SlotGridRenderer.columnsFor(size);
        int rows = SlotGridRenderer.rowsFor(size, columns);
        int gridWidth = SlotGridRenderer.widthFor(columns);
        int gridHeight = SlotGridRenderer.heightFor(rows);

        int titleWidth = font.width(title);
        // An empty container only needs room for the wider of the title and the empty label.
        // Otherwise the wider of the title and the grid decides; for example, a 27-slot grid is
        // 162 pixels wide, so with a shorter title the panel is 162 + 12 = 174.
        int contentWidth = empty ? Math.max(titleWidth, font.width(emptyLabel)) : Math.max(titleWidth, gridWidth);
        int panelWidth = contentWidth + PADDING * 2;
        // The height stacks padding, one title line, the gap, then one text line or the grid, then
        // padding. With a 9-pixel line height and three rows this is 6 + 9 + 4 + 54 + 6 = 79.
        int panelHeight = PADDING + font.lineHeight + TITLE_GAP + (empty ? font.lineHeight : gridHeight) + PADDING;

        // Integer division centres the panel horizontally, and any odd leftover pixel falls on the
        // right side.
        int panelX = (graphics.guiWidth() - panelWidth) / 2;
        int panelY = (graphics.guiHeight() / 2) + 20; // クロスヘアの真下
        graphics.fill(panelX, panelY, panelX + panelWidth, panelY + panelHeight, PANEL_COLOR);

        int textX = panelX + PADDING;
        int textY = panelY + PADDING;
        graphics.text(font, title, textX, textY, TITLE_COLOR);

        int contentY = textY + font.lineHeight + TITLE_GAP;
        if (empty) {
            graphics.text(font, emptyLabel, textX, contentY, EMPTY_TEXT_COLOR);
            return;
        }

        // The slots are copied into a list because SlotGridRenderer draws from a List rather than
        // from a Container.
        List<ItemStack> items = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            items.add(container.getItem(i));
        }
        SlotGridRenderer.draw(graphics, font, textX, contentY, columns, size, items);
    }

    /**
     * This also returns true for a zero-size container, so it shows the empty label instead of a
     * one-cell grid.
     */
    private static boolean isEmpty(Container container) {
        for (int i = 0; i < container.getContainerSize(); i++) {
            if (!container.getItem(i).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    private static Component titleFor(BlockEntity blockEntity) {
        // Block entities of other types fall back to the generic label below.
        if (blockEntity instanceof BaseContainerBlockEntity base) {
            return base.getDisplayName();
        }
        return Component.literal("コンテナ");
    }
}
