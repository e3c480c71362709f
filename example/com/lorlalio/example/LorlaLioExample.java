// Stand-in for the game: starts the mod from fabric.mod.json, builds a scene and prints each draw call.
package com.lorlalio.example;

import java.util.List;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.lorlalio.client.ShulkerBoxTooltip;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Each call to run reuses the one Minecraft instance and the HUD registry and tooltip callback
 * that the static block fills once. A scene therefore changes shared state rather than building a
 * fresh client.
 */
public final class LorlaLioExample {

    // As Fabric Loader does, once: start the client entrypoint named in fabric.mod.json.
    static {
        // When fabric.mod.json is not on the classpath, getResourceAsStream gives null and
        // readAllBytes throws a NullPointerException, which is wrapped below like any other
        // failure.
        try (var in = LorlaLioExample.class.getResourceAsStream("/fabric.mod.json")) {
            // Captures the first string in the client array. For "client": ["a.b.Init", "c.D"] the
            // group is a.b.Init, so only the first listed entrypoint is started.
            var entrypoint = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)").matcher(new String(in.readAllBytes()));
            // find must run before group. If the pattern never matched, group throws
            // IllegalStateException and class initialization fails.
            entrypoint.find();
            ((ClientModInitializer) Class.forName(entrypoint.group(1)).getConstructor().newInstance()).onInitializeClient();
        } catch (Exception e) {
            // After this error, any later use of the class in the same JVM throws
            // NoClassDefFoundError instead of running the initializer again.
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void main(String[] args) {
        // Prints each recorded draw call on its own line, in draw order.
        run(args).forEach(System.out::println);
    }

    /** A scene name, then items as name[:count] from the first slot. */
    public static List<String> run(String... args) {
        // Skips the scene name and splits each argument on colons. "diamond:64" becomes 64
        // diamonds and "stone" becomes a count of 1. A non-numeric count throws
        // NumberFormatException, and text after a second colon is ignored.
        var stacks = Stream.of(args).skip(1).map(arg -> arg.split(":"))
                .map(item -> new ItemStack(new Item(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1)).toList();
        var client = Minecraft.getInstance();
        // A new 320x240 recorder for every call, so the returned list holds only this call's draw
        // lines.
        var graphics = new GuiGraphicsExtractor(320, 240);
        // args[0] is required: calling run with no arguments throws ArrayIndexOutOfBoundsException
        // here.
        if (args[0].equals("shulker_box")) {
            var box = new ItemStack(new BlockItem(new ShulkerBoxBlock(), "shulker_box"), 1);
            // Every parsed stack goes into the box's CONTAINER component, including any with a
            // count of 0 or below; ShulkerBoxTooltip.of drops those later.
            box.set(DataComponents.CONTAINER, new ItemContainerContents(stacks));
            // ゲームではItemMixinを織り込んだItem#getTooltipImageがこれを呼ぶ。
            var tooltip = ClientTooltipComponentCallback.EVENT.invoker().getComponent(ShulkerBoxTooltip.of(box));
            // If no listener returned a component, the invoker gives null and this line throws
            // NullPointerException.
            int width = tooltip.getWidth(client.font);
            int height = tooltip.getHeight(client.font);
            // The size line is added before extractImage runs, so it is always at index 0, ahead
            // of the image's own draw calls.
            graphics.calls().add("tooltip " + width + "x" + height);
            tooltip.extractImage(client.font, 8, 8, width, height, graphics);
            return graphics.calls();
        }
        // Replaces everything a previous call left behind. The screen is closed, the new level
        // drops old block entities, the new player brings an empty ender inventory, and the
        // crosshair hits BlockPos.ZERO.
        client.screen = null;
        client.level = new ClientLevel();
        client.player = new LocalPlayer();
        client.hitResult = new BlockHitResult(HitResult.Type.BLOCK, BlockPos.ZERO);
        // A 27-slot chest is built for every HUD scene but is placed in the level only for the
        // chest scene.
        var chest = new BaseContainerBlockEntity(Component.literal("Chest"), 27);
        // For ender_chest the stacks go into the player's ender inventory, while the block placed
        // below is an empty EnderChestBlockEntity, so the shown items come from the player.
        var container = args[0].equals("ender_chest") ? client.player.getEnderChestInventory() : chest;
        // More than 27 item arguments overflows the 27-slot container and throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < stacks.size(); i++) {
            container.setItem(i, stacks.get(i));
        }
        // An unknown scene name fails only here, after the client fields above have already been
        // replaced.
        client.level.blockEntities.put(BlockPos.ZERO, switch (args[0]) {
            case "chest" -> chest;
            case "ender_chest" -> new EnderChestBlockEntity();
            default -> throw new IllegalArgumentException("unknown scene: " + args[0]);
        });
        // Runs every registered HUD element once, in registration order, with a null delta
        // tracker.
        client.gui.extractRenderState(graphics, null);
        return graphics.calls();
    }
}
