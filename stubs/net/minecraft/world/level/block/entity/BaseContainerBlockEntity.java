// Stand-in for Minecraft's BaseContainerBlockEntity: a named container.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class BaseContainerBlockEntity extends BlockEntity implements Container {
    private final Component name;
    private final Container items;
    public BaseContainerBlockEntity(Component name, Container items) { this.name = name; this.items = items; }
    public Component getDisplayName() { return name; }
    @Override
    public int getContainerSize() { return items.getContainerSize(); }
    @Override
    public ItemStack getItem(int slot) { return items.getItem(slot); }
}
