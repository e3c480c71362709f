// Stand-in for the game: loads the mod through fabric.mod.json, builds a scene from its arguments and prints each draw call.
package com.lorlalio.example;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.entity.EnderChestBlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public final class LorlaLioExample {

    // Fabric Loaderと同じく、fabric.mod.jsonのclientエントリポイントを一度だけ生成して初期化する。
    static {
        try (InputStream in = LorlaLioExample.class.getResourceAsStream("/fabric.mod.json")) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            Matcher entrypoint = Pattern.compile("\"client\"\\s*:\\s*\\[\\s*\"([^\"]+)\"").matcher(json);
            entrypoint.find();
            ((ClientModInitializer) Class.forName(entrypoint.group(1)).getConstructor().newInstance()).onInitializeClient();
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static void main(String[] args) {
        run(args).forEach(System.out::println);
    }

    /** args[0]はシーン名、残りは先頭スロットから入る name[:count] のアイテム。 */
    public static List<String> run(String... args) {
        List<ItemStack> stacks = Stream.of(args).skip(1).map(arg -> arg.split(":"))
                .map(item -> new ItemStack(new Item(item[0]), item.length > 1 ? Integer.parseInt(item[1]) : 1)).toList();
        Minecraft client = Minecraft.getInstance();
        client.screen = null;
        client.level = new ClientLevel();
        client.player = new LocalPlayer();
        client.hitResult = new BlockHitResult(HitResult.Type.BLOCK, BlockPos.ZERO);
        SimpleContainer items = args[0].equals("ender_chest") ? client.player.getEnderChestInventory() : new SimpleContainer(27);
        for (int i = 0; i < stacks.size(); i++) {
            items.setItem(i, stacks.get(i));
        }
        client.level.setBlockEntity(BlockPos.ZERO, switch (args[0]) {
            case "chest" -> new BaseContainerBlockEntity(Component.literal("Chest"), items);
            case "ender_chest" -> new EnderChestBlockEntity();
            default -> throw new IllegalArgumentException("unknown scene: " + args[0]);
        });
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(320, 240);
        client.gui.extractRenderState(graphics, null);
        return graphics.calls;
    }
}
