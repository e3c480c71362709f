/*
 * Turns a shulker box item stack into tooltip data that lists its non-empty stacks. ItemMixin
 * returns that data from Item#getTooltipImage, and a listener on ClientTooltipComponentCallback
 * turns it into the component that is drawn.
 */
package com.lorlalio.client;

import java.util.List;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.ItemContainerContents;
import net.minecraft.world.level.block.ShulkerBoxBlock;

/** シュルカーボックスの中身を運ぶツールチップデータ。 */
public record ShulkerBoxTooltip(List<ItemStack> items) implements TooltipComponent {

    /** Non-empty stacks in slot order for a shulker box item; null for any other item. */
    public static ShulkerBoxTooltip of(ItemStack stack) {
        // Returns null when the item is not a BlockItem or its block is not a ShulkerBoxBlock.
        if (!(stack.getItem() instanceof BlockItem item && item.getBlock() instanceof ShulkerBoxBlock)) {
            return null;
        }
        ItemContainerContents contents = stack.get(DataComponents.CONTAINER);
        // A box without a CONTAINER component gives an empty list rather than null, so null always
        // means "not a shulker box". Empty slots are dropped, so later stacks move up.
        return new ShulkerBoxTooltip(contents == null ? List.of() : contents.nonEmptyStream().toList());
    }
}
