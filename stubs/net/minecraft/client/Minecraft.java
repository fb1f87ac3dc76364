// Stand-in for the game client: level, player, font, sounds and the open screen of a 480x270 (GUI-scaled) window.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.MinecraftServer;

public class Minecraft {
    /**
     * The size is fixed here, while the real client takes it from its window and GUI scale.
     */
    public static final int WIDTH = 480, HEIGHT = 270;
    private static Minecraft instance;
    public final Font font = new Font();
    public ClientLevel level;
    public LocalPlayer player;
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();
    private final MinecraftServer server;

    public Minecraft(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static Minecraft getInstance() { return instance; }
    public SoundManager getSoundManager() { return soundManager; }
    public MinecraftServer getSingleplayerServer() { return server; }

    /**
     * Unlike the real setScreen, this prints each change and never calls removed on the old
     * screen.
     */
    public void setScreen(Screen screen) {
        if (screen == null && this.screen != null) System.out.println("Pantalla cerrada: " + this.screen.getClass().getSimpleName());
        this.screen = screen;
        if (screen == null) return;
        System.out.println("Pantalla: " + screen.getClass().getSimpleName());
        screen.init(this, WIDTH, HEIGHT);
    }
}
