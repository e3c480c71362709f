// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import net.minecraft.world.SimpleContainer;

public final class LocalPlayer {
    private final SimpleContainer enderChest = new SimpleContainer(27);
    public SimpleContainer getEnderChestInventory() { return enderChest; }
}
