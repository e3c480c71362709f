/*
 * Tests the mod end to end through LorlaLioExample.run, comparing recorded draw lines with
 * expected strings. All tests share one Minecraft instance plus the HUD registry and tooltip
 * callback filled when LorlaLioExample first loads. The HUD tests therefore start with a chest or
 * ender chest scene, which replaces the screen, level, player and hit result. frame builds on
 * this: it runs a chest scene with one diamond, applies one change, then draws the HUD again on a
 * fresh recorder.
 */
package com.lorlalio.client;

import static com.lorlalio.example.LorlaLioExample.run;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import org.junit.jupiter.api.Test;

final class LorlaLioTest {

    @Test
    void startRegistersHudElementAndTooltipCallback() {
        // Calling run loads LorlaLioExample, whose static block starts the client entrypoint that
        // fills the registry and the callback.
        run("chest");
        assertInstanceOf(ContainerPeekHud.class,
                HudElementRegistry.ELEMENTS.get(Identifier.fromNamespaceAndPath("lorlalio", "container_peek")));
        var callback = ClientTooltipComponentCallback.EVENT.invoker();
        assertInstanceOf(ClientShulkerBoxTooltip.class, callback.getComponent(new ShulkerBoxTooltip(List.of())));
        // An unrelated TooltipComponent must give null, so that other listeners can still answer
        // for data this mod does not handle.
        assertNull(callback.getComponent(new TooltipComponent() {}));
    }

    @Test
    void chestPanelShowsTitleAndItemsInSlots() {
        var calls = run("chest", "diamond:64", "stone:3");
        // Both expected panels are centred on x = 160, half the 320 width: 73..247 here and
        // 139..181 for the empty chest. The title sits 6 pixels inside the top-left corner (73 + 6
        // = 79, 140 + 6 = 146).
        assertEquals(List.of("fill 73 140 247 219 F0000000", "text Chest 79 146 FFFFFFFF"), calls.subList(0, 2));
        // Slots are 18 pixels apart: the first item is at x 80 and the second at 98. Each stack's
        // count line is drawn at its item's position.
        assertTrue(calls.containsAll(List.of("item diamond 80 160", "count 64 80 160", "item stone 98 160", "count 3 98 160")));
    }

    @Test
    void hudBranches() {
        assertEquals(List.of("fill 139 140 181 174 F0000000", "text Chest 145 146 FFFFFFFF", "text (空) 145 159 FFA0A0A0"),
                run("chest"));
        assertTrue(run("ender_chest", "emerald").containsAll(List.of("text エンダーチェスト 79 146 FFFFFFFF", "item emerald 80 160")));
        // Crate is a container block entity without a display name, so the panel gets the generic
        // title.
        assertTrue(frame(client -> client.level.blockEntities.put(BlockPos.ZERO, new Crate())).contains("text コンテナ 148 146 FFFFFFFF"));
        // Each of the next three frames must draw nothing: an open screen, a missed hit, or a
        // block entity that holds no container.
        assertEquals(List.of(), frame(client -> client.screen = new Screen()));
        assertEquals(List.of(), frame(client -> client.hitResult = new BlockHitResult(HitResult.Type.MISS, BlockPos.ZERO)));
        assertEquals(List.of(), frame(client -> client.level.blockEntities.put(BlockPos.ZERO, new BlockEntity() {})));
    }

    @Test
    void shulkerBoxTooltipShowsItsItemsInOrder() {
        // The expected sizes fit a grid of 18-pixel cells, 9 per row, plus 2 in height. Ten items
        // give 9 × 18 = 162 by 2 × 18 + 2 = 38, and an empty box gives 18x20. The tenth item wraps
        // to the second row at (9, 27), which is the origin (8, 8) plus 1 and one 18-pixel row.
        var calls = run("shulker_box", "a", "b", "c", "d", "e", "f", "g", "h", "i", "j");
        assertEquals("tooltip 162x38", calls.get(0));
        assertEquals(List.of("a", "b", "c", "d", "e", "f", "g", "h", "i", "j"),
                calls.stream().filter(call -> call.startsWith("item ")).map(call -> call.split(" ")[1]).toList());
        assertTrue(calls.contains("item j 9 27"));
        assertEquals(List.of("tooltip 18x20"), run("shulker_box"));
        // A block item whose block is not a ShulkerBoxBlock gets no tooltip data.
        assertNull(ShulkerBoxTooltip.of(new ItemStack(new BlockItem(new Block(), "chest"), 1)));
    }

    /**
     * Returns only the lines from the second draw; the chest scene's own lines come from a
     * recorder that is discarded.
     */
    private static List<String> frame(Consumer<Minecraft> change) {
        run("chest", "diamond");
        change.accept(Minecraft.getInstance());
        var graphics = new GuiGraphicsExtractor(320, 240);
        Minecraft.getInstance().gui.extractRenderState(graphics, null);
        return graphics.calls();
    }

    /**
     * Implements BlockEntity and holds items but is not a BaseContainerBlockEntity, so it has no
     * display name.
     */
    private static final class Crate extends SimpleContainer implements BlockEntity {
        Crate() { super(1); }
    }
}
