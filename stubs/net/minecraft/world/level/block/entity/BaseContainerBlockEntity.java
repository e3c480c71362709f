// Stand-in for Minecraft's BaseContainerBlockEntity: a named container.
package net.minecraft.world.level.block.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleContainer;

public class BaseContainerBlockEntity extends SimpleContainer implements BlockEntity {
    private final Component name;
    public BaseContainerBlockEntity(Component name, int size) { super(size); this.name = name; }
    /**
     * Fixed name; the game prefers custom names.
     */
    public Component getDisplayName() { return name; }
}
