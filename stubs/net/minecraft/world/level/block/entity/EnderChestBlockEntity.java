// Stand-in for Minecraft's EnderChestBlockEntity.
package net.minecraft.world.level.block.entity;

public final class EnderChestBlockEntity implements BlockEntity {}
