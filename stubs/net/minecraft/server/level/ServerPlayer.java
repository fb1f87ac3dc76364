// Stand-in for Minecraft's ServerPlayer; its chat is printed.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.InventoryMenu;

public class ServerPlayer extends Player {
    public final InventoryMenu inventoryMenu = new InventoryMenu();
    public int permissionLevel;
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, GameProfile profile, int permissionLevel) {
        super(profile);
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() { return server; }
    public RegistryAccess registryAccess() { return server.registryAccess(); }
    public boolean hasPermissions(int level) { return permissionLevel >= level; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, permissionLevel, false); }
    /**
     * Prints to standard output with section-sign formatting codes stripped, instead of sending a
     * chat packet to the client.
     */
    public void sendSystemMessage(Component message) { System.out.println("[Chat] " + message.getString().replaceAll("§.", "")); }
}
