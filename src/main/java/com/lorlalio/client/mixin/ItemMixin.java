/*
 * Adds a check at the head of Item#getTooltipImage that runs for every item. When
 * ShulkerBoxTooltip.of recognizes a shulker box, the injection cancels the original method and
 * returns that data. For any other item it returns without acting, and the original method
 * continues.
 */
package com.lorlalio.client.mixin;

import java.util.Optional;

import com.lorlalio.client.ShulkerBoxTooltip;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** シュルカーボックスのツールチップ画像をShulkerBoxTooltipにする。 */
@Mixin(Item.class)
public abstract class ItemMixin {

    /**
     * cancellable = true is required for cir.setReturnValue; without it Mixin throws when the
     * value is set.
     */
    @Inject(method = "getTooltipImage", at = @At("HEAD"), cancellable = true)
    private void lorlalio$getTooltipImage(ItemStack stack, CallbackInfoReturnable<Optional<TooltipComponent>> cir) {
        ShulkerBoxTooltip tooltip = ShulkerBoxTooltip.of(stack);
        if (tooltip != null) {
            cir.setReturnValue(Optional.of(tooltip));
        }
    }
}
