// Stand-in for Minecraft's server: its commands, registries and online players.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    /**
     * A public list of online players, while Minecraft's server keeps them behind getPlayerList().
     */
    public final List<ServerPlayer> players = new ArrayList<>();
    private final Commands commands = new Commands();
    private final RegistryAccess registries = new RegistryAccess() {};

    public Commands getCommands() { return commands; }
    public RegistryAccess registryAccess() { return registries; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this, null, 4, false); }
}
