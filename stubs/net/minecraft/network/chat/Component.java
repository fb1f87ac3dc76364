// Stand-in for Minecraft's Component: plain text; translatable keys looked up in the
// assets/*/lang/en_us.json files on the classpath, the key itself when missing.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

public class Component {
    private static final Map<String, String> LANG = loadLang();
    private final String text;

    private Component(String text) { this.text = text; }

    public static Component literal(String text) { return new Component(text); }
    /**
     * The text is fixed from en_us when the component is made, while Minecraft resolves
     * translatable text in the current language when it is shown.
     */
    public static Component translatable(String key) { return new Component(LANG.getOrDefault(key, key)); }

    public String getString() { return text; }

    private static Map<String, String> loadLang() {
        Map<String, String> lang = new HashMap<>();
        try {
            for (URL root : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                // Language files inside jars are skipped, unlike in the game.
                if (!root.getProtocol().equals("file")) continue;
                try (Stream<Path> namespaces = Files.list(Path.of(root.toURI()))) {
                    for (Path p : namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList())
                        JsonParser.parseString(Files.readString(p)).getAsJsonObject().entrySet()
                                .forEach(e -> lang.put(e.getKey(), e.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return lang;
    }
}
