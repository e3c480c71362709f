// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class ClientLevel {
    /**
     * Map lookup; the game reads chunks.
     */
    public final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }
}
