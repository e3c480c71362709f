package com.lorlalio.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import com.lorlalio.example.LorlaLioExample;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import org.junit.jupiter.api.Test;

final class LorlaLioTest {

    @Test
    void startRegistersHudElementAndTooltipCallback() {
        LorlaLioExample.run("chest");
        assertInstanceOf(ContainerPeekHud.class,
                HudElementRegistry.ELEMENTS.get(Identifier.fromNamespaceAndPath("lorlalio", "container_peek")));
        ClientTooltipComponentCallback callback = ClientTooltipComponentCallback.EVENT.invoker();
        assertInstanceOf(ClientShulkerBoxTooltip.class, callback.getComponent(new ShulkerBoxTooltip(List.of())));
        assertNull(callback.getComponent(new TooltipComponent() {}));
    }

    @Test
    void chestPanelShowsTitleAndItemsInSlots() {
        List<String> calls = LorlaLioExample.run("chest", "diamond:64", "stone:3");
        assertEquals(List.of("fill 73 140 247 219 F0000000", "text Chest 79 146 FFFFFFFF"), calls.subList(0, 2));
        assertTrue(calls.containsAll(List.of("item diamond 80 160", "count 64 80 160", "item stone 98 160", "count 3 98 160")));
    }

    @Test
    void hudBranches() {
        assertEquals(List.of("fill 139 140 181 174 F0000000", "text Chest 145 146 FFFFFFFF", "text (空) 145 159 FFA0A0A0"),
                LorlaLioExample.run("chest"));
        List<String> enderChest = LorlaLioExample.run("ender_chest", "emerald:5");
        assertTrue(enderChest.containsAll(List.of("text エンダーチェスト 79 146 FFFFFFFF", "item emerald 80 160")));
        assertTrue(frame(client -> client.level.setBlockEntity(BlockPos.ZERO, new Crate())).contains("text コンテナ 148 146 FFFFFFFF"));
        assertEquals(List.of(), frame(client -> client.screen = new Screen()));
        assertEquals(List.of(), frame(client -> client.hitResult = new BlockHitResult(HitResult.Type.MISS, BlockPos.ZERO)));
        assertEquals(List.of(), frame(client -> client.level.setBlockEntity(BlockPos.ZERO, new BlockEntity())));
    }

    /** チェストの場面を変えてからHUDを1フレーム描く。 */
    private static List<String> frame(Consumer<Minecraft> change) {
        LorlaLioExample.run("chest", "diamond");
        change.accept(Minecraft.getInstance());
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        Minecraft.getInstance().gui.extractRenderState(graphics, null);
        return graphics.calls;
    }

    private static final class Crate extends BlockEntity implements Container {
        @Override
        public int getContainerSize() { return 1; }

        @Override
        public ItemStack getItem(int slot) { return ItemStack.EMPTY; }
    }
}
