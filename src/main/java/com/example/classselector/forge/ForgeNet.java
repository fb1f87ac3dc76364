/*
 * Defines the mod's two-packet protocol: the server pushes an NBT tag to one player to open the
 * menu, and the client answers with the chosen id. register() binds the encoder, decoder and
 * main-thread handler of each packet type, then installs Platform.sendMenu, so shared code can
 * send menus only after it has run.
 */
package com.example.classselector.forge;

import com.example.classselector.ClientMenu;
import com.example.classselector.MenuLogic;
import com.example.classselector.Platform;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.event.network.CustomPayloadEvent;
import net.minecraftforge.network.ChannelBuilder;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.SimpleChannel;

/**
 * Forge network channel used for menu opening + selection packets.
 *
 * Uses ChannelBuilder / SimpleChannel / CustomPayloadEvent.Context.
 * Payload data is an NBT CompoundTag; we read/write it with FriendlyByteBuf.
 */
public final class ForgeNet {

    private ForgeNet() {}

    public static final SimpleChannel CHANNEL = ChannelBuilder
            .named(ResourceLocation.fromNamespaceAndPath("classselector", "main"))
            .networkProtocolVersion(1)
            .simpleChannel();

    public record OpenMenuMsg(CompoundTag data) {
        static void encode(OpenMenuMsg m, FriendlyByteBuf buf) { buf.writeNbt(m.data()); }
        static OpenMenuMsg decode(FriendlyByteBuf buf) { return new OpenMenuMsg(buf.readNbt()); }
        /**
         * Registered with consumerMainThread, so ClientMenu.open runs on the client main thread
         * rather than the network thread.
         */
        static void handle(OpenMenuMsg m, CustomPayloadEvent.Context ctx) { ClientMenu.open(m.data()); }
    }

    public record SelectMsg(String id) {
        static void encode(SelectMsg m, FriendlyByteBuf buf) { buf.writeUtf(m.id()); }
        static SelectMsg decode(FriendlyByteBuf buf) { return new SelectMsg(buf.readUtf()); }
        static void handle(SelectMsg m, CustomPayloadEvent.Context ctx) {
            // Packets without a sending server player are dropped, so MenuLogic.onSelect always
            // gets a player.
            if (ctx.getSender() != null) MenuLogic.onSelect(ctx.getSender(), m.id());
        }
    }

    public static void register() {
        CHANNEL.messageBuilder(OpenMenuMsg.class, NetworkDirection.PLAY_TO_CLIENT)
                .encoder(OpenMenuMsg::encode)
                .decoder(OpenMenuMsg::decode)
                .consumerMainThread(OpenMenuMsg::handle)
                .add();

        CHANNEL.messageBuilder(SelectMsg.class, NetworkDirection.PLAY_TO_SERVER)
                .encoder(SelectMsg::encode)
                .decoder(SelectMsg::decode)
                .consumerMainThread(SelectMsg::handle)
                .add();

        // Assigned after both packet types are registered; PacketDistributor.PLAYER delivers the
        // tag only to the given player.
        Platform.sendMenu = (player, tag) ->
                CHANNEL.send(new OpenMenuMsg(tag), PacketDistributor.PLAYER.with(player));
    }
}
