// Stand-in for Minecraft's ClientLevel: block entities by position.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class ClientLevel {
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
    public void setBlockEntity(BlockPos pos, BlockEntity blockEntity) { blockEntities.put(pos, blockEntity); }
}
