package com.example.classselector;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Ganchos del lado servidor. Solo importa Minecraft (ServerPlayer, MinecraftServer)
 * y nuestras clases.
 */
public final class ServerHooks {

    private static final int OPEN_DELAY_TICKS = 40; // ~2s con el jugador ya en el mundo

    private ServerHooks() {}

    // --- Servidor arranca: cargar definiciones de clase --------------------

    public static void onServerStarting(MinecraftServer server) {
        ClassManager.load(server.registryAccess());
    }

    // --- Cada tick del jugador: abrir el menú a tiempo, sin cambiar nada ----

    public static void onPlayerTick(ServerPlayer p) {
        // Exact equality makes this fire once, on the single tick when tickCount equals 40.
        if (p.tickCount != OPEN_DELAY_TICKS) return;
        // Players who already have a class never get the menu from here.
        if (!ClassStore.classOf(p).isEmpty()) return;   // ya tiene clase
        MenuLogic.openMenu(p);
    }
}
