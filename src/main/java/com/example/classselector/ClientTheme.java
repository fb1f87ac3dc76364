/*
 * Keeps the client's menu theme in a lazily loaded static field backed by a JSON file in the
 * config directory. get loads the file on first use. load starts from GREEN and keeps it when the
 * file is missing, unreadable or names an unknown theme. set changes the field first and then
 * writes {"theme": NAME}; a failed write is only logged, so the choice still holds for this
 * session.
 */
package com.example.classselector;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Tema del menú, guardado por cliente en config/classselector-client.json.
 * Por defecto verde.
 */
public final class ClientTheme {

    /**
     * Stays null until the first get; set also fills it without reading the file.
     */
    private static Theme theme;

    private ClientTheme() {}

    private static Path file() { return Platform.configDir().resolve("classselector-client.json"); }

    public static Theme get() {
        if (theme == null) load();
        return theme;
    }

    public static void set(Theme t) {
        theme = t;
        try {
            JsonObject o = new JsonObject();
            o.addProperty("theme", t.name());
            Files.createDirectories(file().getParent());
            Files.writeString(file(), new Gson().toJson(o), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.err.println("[Clases] No se pudo guardar el tema: " + e);
        }
    }

    private static void load() {
        theme = Theme.GREEN;
        try {
            if (!Files.exists(file())) return;
            JsonObject o = new Gson().fromJson(Files.readString(file(), StandardCharsets.UTF_8), JsonObject.class);
            // valueOf throws for an unknown name, and the catch below resets the theme to GREEN.
            if (o != null && o.has("theme")) theme = Theme.valueOf(o.get("theme").getAsString());
        } catch (Exception e) {
            theme = Theme.GREEN;
        }
    }
}
