// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

public final class Minecraft {
    /**
     * Built at class load, unlike the game's startup-created client.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public final Gui gui = new Gui();
    public Screen screen;
    public HitResult hitResult;
    public ClientLevel level;
    public LocalPlayer player;
    public static Minecraft getInstance() { return INSTANCE; }
}
