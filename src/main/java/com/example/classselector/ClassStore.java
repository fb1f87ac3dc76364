package com.example.classselector;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.level.ServerPlayer;

/**
 * Clase elegida por cada jugador, guardada en config/classselector-players.json (UUID -> id),
 * así dura entre conexiones, muertes y reinicios del servidor.
 */
public final class ClassStore {

    private ClassStore() {}

    private static Path file() { return Platform.configDir().resolve("classselector-players.json"); }

    /** Id de la clase del jugador, "" si no tiene. */
    public static String classOf(ServerPlayer p) {
        JsonObject o = read();
        String key = p.getUUID().toString();
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    /** Un id vacío borra la clase del jugador. */
    public static void set(ServerPlayer p, String id) {
        JsonObject o = read();
        if (id.isEmpty()) o.remove(p.getUUID().toString());
        else o.addProperty(p.getUUID().toString(), id);
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), new GsonBuilder().setPrettyPrinting().create().toJson(o), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.err.println("[Clases] No se pudo guardar la clase de " + p.getGameProfile().getName() + ": " + e);
        }
    }

    private static JsonObject read() {
        // Sin archivo (o ilegible) nadie tiene clase todavía.
        try {
            if (Files.exists(file()))
                return JsonParser.parseString(Files.readString(file(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            System.err.println("[Clases] No se pudo leer " + file().getFileName() + ": " + e);
        }
        return new JsonObject();
    }
}
