/*
 * Keeps the loaded classes in a static, insertion-ordered map keyed by id, and mirrors each one as
 * a pretty-printed JSON file in a "clases" folder under the platform config directory. load
 * empties the map, writes three example files when the folder has no .json file, then parses the
 * files in name order. save and delete change the file first, and the map is updated after that by
 * put or by delete itself. Items are stored as a JSON object keyed by slot number and encoded with
 * ItemStack.CODEC through registry-aware ops, so both load and save need a registry provider.
 */
package com.example.classselector;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.HolderLookup;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;

public final class ClassManager {
    /**
     * Insertion order makes lista and ids follow sorted file names after a load. A new id added by
     * put goes to the end, while re-putting an existing id keeps its place.
     */
    private static final Map<String, ClassDef> CLASSES = new LinkedHashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private ClassManager() {}

    public static Path dir() { return Platform.configDir().resolve("clases"); }
    /**
     * This returns the live view of the map rather than a copy, so callers see later loads and
     * puts.
     */
    public static Collection<ClassDef> all() { return CLASSES.values(); }
    public static ClassDef get(String id) { return CLASSES.get(id); }
    public static void put(ClassDef def) { CLASSES.put(def.id, def); }

    public static String slug(String name) {
        // Runs of characters outside a-z, 0-9 and _ become one underscore, then leading and
        // trailing underscores are cut. A name with nothing left, such as "¡!", becomes "clase".
        String s = name.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9_]+", "_").replaceAll("^_+|_+$", "");
        return s.isEmpty() ? "clase" : s;
    }

    // ---- carga ----
    public static void load(HolderLookup.Provider regs) {
        // The map is emptied first, so if the folder cannot be read the catalogue ends up empty
        // rather than stale.
        CLASSES.clear();
        try {
            Files.createDirectories(dir());
            boolean empty;
            try (Stream<Path> s = Files.list(dir())) {
                // Examples are written only when no .json file exists, so deleting every class and
                // reloading brings the three examples back.
                empty = s.noneMatch(p -> p.toString().endsWith(".json"));
            }
            if (empty) writeExamples();
            RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, regs);
            try (Stream<Path> s = Files.list(dir())) {
                // Files are sorted for a stable order. A file that fails to parse is logged and
                // skipped without stopping the rest.
                for (Path p : s.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                    try {
                        String file = p.getFileName().toString();
                        // The id comes from the file name minus its five-character ".json" suffix,
                        // e.g. "guerrero.json" gives "guerrero", and never from the name field.
                        ClassDef def = parse(file.substring(0, file.length() - 5),
                                JsonParser.parseString(Files.readString(p, StandardCharsets.UTF_8)).getAsJsonObject(), ops);
                        CLASSES.put(def.id, def);
                    } catch (Exception e) {
                        System.err.println("[Clases] Error leyendo " + p.getFileName() + ": " + e);
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[Clases] No se pudo leer la carpeta de clases: " + e);
        }
        System.out.println("[Clases] Clases cargadas: " + CLASSES.keySet());
    }

    /**
     * Absent optional keys keep the ClassDef defaults, and an attribute without operation gets
     * "add_value". A missing attribute or amount throws, which load catches, so the whole file is
     * skipped.
     */
    private static ClassDef parse(String id, JsonObject o, RegistryOps<JsonElement> ops) {
        ClassDef d = new ClassDef(id);
        if (o.has("name")) d.name = o.get("name").getAsString();
        if (o.has("description")) d.description = o.get("description").getAsString();
        if (o.has("stats")) for (JsonElement e : o.getAsJsonArray("stats")) d.stats.add(e.getAsString());
        if (o.has("commands")) for (JsonElement e : o.getAsJsonArray("commands")) d.commands.add(e.getAsString());
        if (o.has("attributes")) for (JsonElement e : o.getAsJsonArray("attributes")) {
            JsonObject a = e.getAsJsonObject();
            d.attributes.add(new ClassDef.Attr(a.get("attribute").getAsString(), a.get("amount").getAsDouble(),
                    a.has("operation") ? a.get("operation").getAsString() : "add_value"));
        }
        if (o.has("items")) for (var e : o.getAsJsonObject("items").entrySet()) {
            var st = ItemStack.CODEC.parse(ops, e.getValue()).result();
            // A stack the codec rejects is logged and only that slot is dropped. A non-numeric
            // slot key throws instead and loses the whole file.
            if (st.isPresent()) d.items.put(Integer.parseInt(e.getKey()), st.get());
            else System.err.println("[Clases] Objeto inválido en " + id + " (ranura " + e.getKey() + ")");
        }
        return d;
    }

    // ---- guardado ----
    public static void save(ClassDef d, HolderLookup.Provider regs) throws IOException {
        // All fields are written every time, including empty arrays, and the file named after the
        // id is overwritten. Stacks that fail to encode are left out without a message.
        RegistryOps<JsonElement> ops = RegistryOps.create(JsonOps.INSTANCE, regs);
        JsonObject o = new JsonObject();
        o.addProperty("name", d.name);
        o.addProperty("description", d.description);
        JsonArray stats = new JsonArray(); d.stats.forEach(stats::add); o.add("stats", stats);
        JsonArray attrs = new JsonArray();
        for (ClassDef.Attr a : d.attributes) {
            JsonObject ao = new JsonObject();
            ao.addProperty("attribute", a.attribute());
            ao.addProperty("amount", a.amount());
            ao.addProperty("operation", a.operation());
            attrs.add(ao);
        }
        o.add("attributes", attrs);
        JsonArray cmds = new JsonArray(); d.commands.forEach(cmds::add); o.add("commands", cmds);
        JsonObject items = new JsonObject();
        for (var e : d.items.entrySet())
            ItemStack.CODEC.encodeStart(ops, e.getValue()).result()
                    .ifPresent(json -> items.add(String.valueOf(e.getKey()), json));
        o.add("items", items);

        Files.createDirectories(dir());
        Files.writeString(dir().resolve(d.id + ".json"), GSON.toJson(o), StandardCharsets.UTF_8);
    }

    public static boolean delete(String id) throws IOException {
        // Unknown ids return false without touching the disk.
        if (!CLASSES.containsKey(id)) return false;
        // The file goes first, so a file that cannot be deleted leaves the class loaded.
        Files.deleteIfExists(dir().resolve(id + ".json"));
        CLASSES.remove(id);
        return true;
    }

    // ---- clases de ejemplo ----
    private static void writeExamples() throws IOException {
        // Slot keys follow the player inventory layout also used by ClassInfo: 0 to 8 hotbar, 36
        // to 39 boots to helmet, 40 offhand.
        write("guerrero", """
                {
                  "name": "&6Guerrero",
                  "description": "Combatiente cuerpo a cuerpo con armadura pesada.",
                  "stats": ["&c+2 corazones", "&7Espada y armadura de hierro"],
                  "attributes": [{"attribute": "minecraft:generic.max_health", "amount": 4.0, "operation": "add_value"}],
                  "commands": [],
                  "items": {
                    "0": {"id": "minecraft:iron_sword"},
                    "1": {"id": "minecraft:cooked_beef", "count": 16},
                    "36": {"id": "minecraft:iron_boots"},
                    "37": {"id": "minecraft:iron_leggings"},
                    "38": {"id": "minecraft:iron_chestplate"},
                    "39": {"id": "minecraft:iron_helmet"},
                    "40": {"id": "minecraft:shield"}
                  }
                }
                """);
        write("arquero", """
                {
                  "name": "&aArquero",
                  "description": "Rápido y letal a distancia.",
                  "stats": ["&a+10% velocidad", "&7Arco y 64 flechas"],
                  "attributes": [{"attribute": "minecraft:generic.movement_speed", "amount": 0.1, "operation": "add_multiplied_base"}],
                  "commands": [],
                  "items": {
                    "0": {"id": "minecraft:bow"},
                    "1": {"id": "minecraft:arrow", "count": 64},
                    "2": {"id": "minecraft:cooked_chicken", "count": 16},
                    "38": {"id": "minecraft:leather_chestplate"}
                  }
                }
                """);
        write("minero", """
                {
                  "name": "&eMinero",
                  "description": "Experto en excavar y encontrar minerales.",
                  "stats": ["&e+25% velocidad al picar", "&7Herramientas de hierro"],
                  "attributes": [{"attribute": "minecraft:player.block_break_speed", "amount": 0.25, "operation": "add_multiplied_base"}],
                  "commands": [],
                  "items": {
                    "0": {"id": "minecraft:iron_pickaxe"},
                    "1": {"id": "minecraft:iron_shovel"},
                    "2": {"id": "minecraft:iron_axe"},
                    "3": {"id": "minecraft:torch", "count": 32},
                    "4": {"id": "minecraft:bread", "count": 16},
                    "39": {"id": "minecraft:iron_helmet"}
                  }
                }
                """);
    }

    private static void write(String id, String json) throws IOException {
        // writeString creates or overwrites the file; the folder is expected to exist already,
        // which load ensures beforehand.
        Files.writeString(dir().resolve(id + ".json"), json, StandardCharsets.UTF_8);
    }

    /** "&6texto" → "§6texto". */
    public static String colors(String s) { return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1"); }

    /**
     * The returned list is an immutable snapshot, so suggestion code cannot change the map and
     * does not see later changes.
     */
    public static List<String> ids() { return List.copyOf(CLASSES.keySet()); }
}
