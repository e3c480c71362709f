package com.lorlalio.client;

import java.util.List;

import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

/** シュルカーボックスの中身をClientShulkerBoxTooltipへ渡すツールチップデータ。 */
public record ShulkerBoxTooltip(List<ItemStack> items) implements TooltipComponent {}
