/*
 * Runs each job end to end through Game on a fresh temp folder. Each test feeds commands, ticks,
 * moves, clicks and keys as text lines, then checks the printed output, the JSON files under
 * config, and static state in ClassManager, ClassStore, ClientTheme and Platform. Clicks are
 * screen coordinates, so moving a menu row or button breaks these tests even when the logic is
 * unchanged.
 */
package com.example.classselector;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Un test por trabajo de shared/JOBS.md, a través del juego de prueba. */
class JobsTest {
    // Menú en 480x270: filas en y 41, 65, ...; Deshacer (250, 235); CONFIRMAR (300, 235).
    @TempDir Path dir;

    /**
     * A non-null sendSelect shows the client setup ran.
     */
    @Test
    void loadsTheMod() throws Exception {
        Game g = new Game(dir);
        assertEquals(dir.resolve("config"), Platform.configDir());
        assertTrue(g.run("/clase lista").contains("Clases (3):"));
        assertTrue(g.run("mods").contains("Pantalla: ThemeScreen"));
        assertNotNull(Platform.sendSelect);
    }

    /**
     * The three defaults exist, and are on disk, as soon as the game is built and before any
     * command runs.
     */
    @Test
    void loadsClassesAtServerStart() throws Exception {
        Game g = new Game(dir);
        assertEquals(List.of("arquero", "guerrero", "minero"), ClassManager.ids());
        assertTrue(Files.exists(g.clases.resolve("guerrero.json")));
    }

    /**
     * The player sees no screen in 39 ticks and exactly one in the next five, so the join menu
     * opens between tick 40 and tick 44. After a class is confirmed, a rejoin opens nothing.
     */
    @Test
    void opensTheMenuOnJoinOnlyWithoutAClass() throws Exception {
        Game g = new Game(dir);
        assertFalse(g.run("tick 39").contains("Pantalla"));
        assertEquals(1, Game.count(g.run("tick 5"), "Pantalla: ClassSelectScreen"));
        g.run("click 100 45", "click 300 235", "rejoin");
        assertFalse(g.run("tick 40").contains("Pantalla"));
    }

    /**
     * At level 0, menu still runs and refuses a second choice; deleting the three defaults needs
     * level 2.
     */
    @Test
    void menuCommand() throws Exception {
        Game g = new Game(dir);
        assertTrue(g.run("/clase menu").contains("Pantalla: ClassSelectScreen"));
        g.run("click 100 45", "click 300 235", "op 0");
        assertTrue(g.run("/clase menu").contains("Ya elegiste una clase."));
        g.run("op 2", "/clase borrar arquero", "/clase borrar guerrero", "/clase borrar minero");
        assertTrue(g.run("/clase menu").contains("No hay clases."));
    }

    /**
     * The exact text pins the format: a header with the count, then one line per class giving the
     * id, two spaces and the display name.
     */
    @Test
    void listCommand() throws Exception {
        assertEquals("[Chat] Clases (3):\n[Chat]  - arquero  Arquero\n[Chat]  - guerrero  Guerrero\n[Chat]  - minero  Minero\n",
                new Game(dir).run("/clase lista"));
    }

    /**
     * Slot 40 is filled directly and the diamonds land in slot 0, so crear reads both ends of the
     * inventory; slot 0 is listed before slot 40.
     */
    @Test
    void createCommand() throws Exception {
        Game g = new Game(dir);
        g.main.player.getInventory().setItem(40, new ItemStack("minecraft:shield", 1));
        g.run("/give Steve minecraft:diamond 3");
        assertTrue(g.run("/clase crear Gran Mago!").contains("Clase creada: gran_mago (2 objetos)"));
        assertEquals("{0=3 minecraft:diamond, 40=1 minecraft:shield}", ClassManager.get("gran_mago").items.toString());
        assertTrue(Files.readString(g.clases.resolve("gran_mago.json")).contains("minecraft:shield"));
    }

    /**
     * A directory holding a child takes the file's place, so the delete fails.
     */
    @Test
    void deleteCommand() throws Exception {
        Game g = new Game(dir);
        assertEquals("[guerrero]\n", g.run("tab /clase borrar gu"));
        assertTrue(g.run("/clase borrar guerrero").contains("Clase borrada: guerrero"));
        assertFalse(Files.exists(g.clases.resolve("guerrero.json")));
        assertEquals(List.of("arquero", "minero"), ClassManager.ids());
        // a file that cannot be deleted keeps the class
        Files.delete(g.clases.resolve("minero.json"));
        Files.createDirectories(g.clases.resolve("minero.json/x"));
        assertTrue(g.run("/clase borrar minero").contains("No se pudo borrar"));
        assertEquals(List.of("arquero", "minero"), ClassManager.ids());
    }

    /**
     * Row two is guerrero, whose bonus raises health, so max health back at 20 shows that reset
     * removes bonuses too.
     */
    @Test
    void resetCommand() throws Exception {
        Game g = new Game(dir);
        g.run("/clase menu", "click 100 65", "click 300 235");
        String out = g.run("/clase reset");
        assertTrue(out.contains("Clase de Steve reiniciada.") && out.contains("Pantalla: ClassSelectScreen"), out);
        assertEquals("", ClassStore.classOf(g.main.player));
        assertEquals(20, g.main.player.getMaxHealth());
    }

    /**
     * Reload rebuilds the list from the folder, adding mago and dropping minero.
     */
    @Test
    void reloadCommand() throws Exception {
        Game g = new Game(dir);
        Files.writeString(g.clases.resolve("mago.json"), "{\"name\": \"&5Mago\"}");
        Files.delete(g.clases.resolve("minero.json"));
        assertTrue(g.run("/clase recargar").contains("Clases recargadas: 3"));
        assertEquals(List.of("arquero", "guerrero", "mago"), ClassManager.ids());
    }

    /**
     * Hover sounds at pitch 1.7 and Deshacer at 0.7; esc between picking a row and CONFIRMAR does
     * not stop the choice.
     */
    @Test
    void choosesInTheMenu() throws Exception {
        Game g = new Game(dir);
        g.run("/clase menu");
        assertTrue(g.run("move 100 45").contains("ui.button.click (tono 1.7"));
        assertTrue(g.run("click 100 45", "click 250 235").contains("ui.button.click (tono 0.7"));
        String out = g.run("click 100 65", "esc", "click 300 235");
        assertTrue(out.contains("Elegiste la clase Guerrero") && out.endsWith("Pantalla cerrada: ClassSelectScreen\n"), out);
        assertNull(g.main.mc.screen);
    }

    /**
     * A second Game on the same folder reads the saved class, so no join menu opens.
     */
    @Test
    void appliesTheClassAndKeepsIt() throws Exception {
        Game g = new Game(dir);
        Platform.sendSelect.accept("guerrero");
        ServerPlayer p = g.main.player;
        assertEquals("1 minecraft:iron_sword", p.getInventory().getItem(0).toString());
        assertEquals("1 minecraft:iron_helmet", p.getInventory().getItem(39).toString());
        assertEquals(24, p.getHealth());
        Game again = new Game(dir);
        assertEquals("guerrero", ClassStore.classOf(again.main.player));
        assertFalse(again.run("tick 40").contains("Pantalla"));
    }

    /**
     * Over the menu's mods screen, a click at y 90 is silent, y 113 picks and saves BLUE, and y
     * 197 reopens the class menu.
     */
    @Test
    void picksATheme() throws Exception {
        Game g = new Game(dir);
        assertEquals(Theme.GREEN, ClientTheme.get());
        g.run("/clase menu", "mods");
        assertFalse(g.run("click 240 90").contains("Sonido"));
        g.run("click 240 113");
        assertEquals(Theme.BLUE, ClientTheme.get());
        assertTrue(Files.readString(dir.resolve("config/classselector-client.json")).contains("BLUE"));
        assertTrue(g.run("click 240 197").contains("Pantalla: ClassSelectScreen"));
    }
}
