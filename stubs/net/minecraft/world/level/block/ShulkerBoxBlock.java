// Stand-in for Minecraft's ShulkerBoxBlock.
package net.minecraft.world.level.block;

public final class ShulkerBoxBlock extends Block {}
