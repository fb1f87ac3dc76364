package com.example.classselector.forge;

import com.example.classselector.ClassCommands;
import com.example.classselector.ServerHooks;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/** Eventos del EVENT_BUS de Forge, registrados por ClassSelectorForge. */
public final class ForgeEvents {

    private ForgeEvents() {}

    @SubscribeEvent
    public static void onServerStarting(ServerStartingEvent event) {
        ServerHooks.onServerStarting(event.getServer());
    }

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        ClassCommands.register(event.getDispatcher());
    }

    // Solo Post y solo el jugador del servidor: una vez por tick.
    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent.Post event) {
        if (event.player instanceof ServerPlayer p) ServerHooks.onPlayerTick(p);
    }
}
