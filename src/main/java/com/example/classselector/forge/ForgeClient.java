package com.example.classselector.forge;

import com.example.classselector.Platform;
import com.example.classselector.ThemeScreen;

import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.network.PacketDistributor;

/** Arranque del lado cliente: envío de la elección y pantalla de configuración (tema). */
public final class ForgeClient {

    private ForgeClient() {}

    public static void init() {
        Platform.sendSelect = id -> ForgeNet.CHANNEL.send(new ForgeNet.SelectMsg(id), PacketDistributor.SERVER.noArg());
        // Botón "Config" de la lista de mods.
        ModLoadingContext.get().registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory((mc, parent) -> new ThemeScreen(parent)));
    }
}
