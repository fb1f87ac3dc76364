// Stand-in for Forge's PacketDistributor: PLAYER reaches this process's client; SERVER comes from the
// client's player, found on the single-player server.
package net.minecraftforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public final class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> SERVER = new PacketDistributor<>();

    public PacketTarget with(T player) { return new PacketTarget(null); }

    public PacketTarget noArg() {
        Minecraft mc = Minecraft.getInstance();
        for (ServerPlayer p : mc.getSingleplayerServer().players) if (p.getUUID().equals(mc.player.getUUID())) return new PacketTarget(p);
        throw new IllegalStateException("Not connected");
    }

    public record PacketTarget(ServerPlayer sender) {}
}
