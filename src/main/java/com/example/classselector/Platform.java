package com.example.classselector;

import java.nio.file.Path;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

/**
 * Costuras hacia la plataforma: el adaptador de la plataforma rellena estos campos.
 */
public final class Platform {

    /** ID de mod que usa el código portable (logs, recursos). */
    public static final String MODID = "classselector";

    private Platform() {}

    // --- Carpeta de config --------------------------------------------------

    /** Proveedor del directorio de configuración. */
    public static Supplier<Path> configDirSupplier;

    /**
     * configDirSupplier must be set by the platform adapter before first use; while it is null
     * this throws NullPointerException.
     */
    public static Path configDir() { return configDirSupplier.get(); }

    // --- Puente de red ------------------------------------------------------

    /** Enviar al jugador el NBT del catálogo para que abra el menú. */
    public static BiConsumer<ServerPlayer, CompoundTag> sendMenu;

    /** Enviar la elección de clase al servidor. */
    public static Consumer<String> sendSelect;
}
