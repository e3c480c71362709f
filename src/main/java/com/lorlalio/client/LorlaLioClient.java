/*
 * Client entry point that runs once at startup. It adds the container peek HUD element at the end
 * of the HUD order, then hooks tooltip component creation so shulker box tooltip data is drawn by
 * ClientShulkerBoxTooltip. It logs a single line when done.
 */
package com.lorlalio.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ClientTooltipComponentCallback;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * クライアント専用の初期化。ContainerPeekHudをHUDへ登録し、
 * ShulkerBoxTooltipをクライアント描画用クラスにブリッジする。
 */
public class LorlaLioClient implements ClientModInitializer {

    public static final String MOD_ID = "lorlalio";
    /**
     * Shared logger named after the mod id.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        // HUDへ登録し、視線の先のコンテナ表示を描画させる。
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MOD_ID, "container_peek"),
                new ContainerPeekHud()
        );

        // ShulkerBoxTooltipを、スロットグリッドとして描画する
        // クライアント用ツールチップコンポーネントに置き換える。
        ClientTooltipComponentCallback.EVENT.register(data ->
                data instanceof ShulkerBoxTooltip tooltip ? new ClientShulkerBoxTooltip(tooltip) : null
        );

        LOGGER.info("LorlaLio initialized");
    }
}
