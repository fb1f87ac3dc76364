/*
 * Tests the rules the jobs rest on. gameWith seeds config/clases before the game starts so
 * load-time parsing can be checked, and other tests call ClassManager, ClassInfo and MenuLogic
 * directly to reach cases that no click or command isolates.
 */
package com.example.classselector;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

/** Las reglas en las que se apoyan los trabajos. */
class RulesTest {
    @TempDir Path dir;

    /**
     * Takes name and content pairs, so the argument count must be even; the files are written
     * before Game is built so that start-up loading sees them.
     */
    private Game gameWith(String... files) throws Exception {
        Path clases = dir.resolve("config/clases");
        Files.createDirectories(clases);
        for (int i = 0; i < files.length; i += 2) Files.writeString(clases.resolve(files[i]), files[i + 1]);
        return new Game(dir);
    }

    /**
     * Each fault costs only its own part. Broken a and c, whose attribute lacks amount and
     * operation, are dropped. b loses only the bad id and the count-100 item, keeping slot 0 at
     * count 1. No defaults appear.
     */
    @Test
    void classFilesLoadOnTheirOwn() throws Exception {
        gameWith("a.json", "{",
                "b.json", "{\"items\": {\"0\": {\"id\": \"minecraft:stone\"}, \"1\": {\"id\": \"Mal Id\"}, \"2\": {\"id\": \"minecraft:dirt\", \"count\": 100}}}",
                "c.json", "{\"attributes\": [{\"attribute\": \"minecraft:generic.max_health\"}]}");
        assertEquals(List.of("b"), ClassManager.ids());
        assertEquals("{0=1 minecraft:stone}", ClassManager.get("b").items.toString());
    }

    /**
     * Every ClassDef field must survive save and load unchanged, including & codes in the name.
     * slug lowercases, turns the space into an underscore, drops punctuation and falls back to
     * clase when nothing is left.
     */
    @Test
    void saveThenLoadKeepsEveryField() throws Exception {
        RegistryAccess regs = new Game(dir).main.server.registryAccess();
        ClassDef d = new ClassDef("x");
        d.name = "&6X";
        d.description = "Desc";
        d.stats.add("+1");
        d.commands.add("give %player% minecraft:apple");
        d.attributes.add(new ClassDef.Attr("minecraft:generic.max_health", 2.5, "add_multiplied_total"));
        d.items.put(40, new ItemStack("minecraft:shield", 1));
        ClassManager.save(d, regs);
        ClassManager.load(regs);
        ClassDef e = ClassManager.get("x");
        assertEquals(List.of(d.name, d.description, d.stats, d.commands, d.attributes, d.items.toString()),
                List.of(e.name, e.description, e.stats, e.commands, e.attributes, e.items.toString()));
        assertEquals("gran_mago", ClassManager.slug("Gran Mago!"));
        assertEquals("clase", ClassManager.slug("¡¿?!"));
    }

    /**
     * Recreating an existing id only swaps its items. An empty inventory is refused without
     * replacing the ClassManager entry or rewriting the file, so the stone saved before is still
     * there.
     */
    @Test
    void recreatingAClassKeepsItsFieldsAndAnEmptyInventoryChangesNothing() throws Exception {
        Game g = new Game(dir);
        ClassDef old = ClassManager.get("guerrero");
        g.run("/give Steve minecraft:stone");
        assertTrue(g.run("/clase crear Guerrero").contains("Clase actualizada: guerrero (1 objetos)"));
        ClassDef d = ClassManager.get("guerrero");
        assertEquals(List.of(old.name, old.description, old.stats, old.attributes, old.commands),
                List.of(d.name, d.description, d.stats, d.attributes, d.commands));
        assertEquals("{0=1 minecraft:stone}", d.items.toString());
        g.main.player.getInventory().setItem(0, ItemStack.EMPTY);
        assertTrue(g.run("/clase crear Guerrero").contains("Tu inventario está vacío."));
        assertSame(d, ClassManager.get("guerrero"));
        assertTrue(Files.readString(g.clases.resolve("guerrero.json")).contains("minecraft:stone"));
    }

    /**
     * Before any op change the player may run borrar. At level 0 the admin subcommands are hidden
     * rather than denied, so they fail as unknown and tab shows only menu and lista.
     */
    @Test
    void adminCommandsNeedLevelTwo() throws Exception {
        Game g = new Game(dir);
        assertTrue(g.run("/clase borrar nada").contains("No existe la clase nada"));
        g.run("op 0");
        for (String cmd : List.of("/clase crear X", "/clase borrar guerrero", "/clase reset Steve", "/clase recargar"))
            assertTrue(g.run(cmd).contains("Comando desconocido"), cmd);
        assertEquals("[menu, lista]", g.run("tab /clase ").trim());
    }

    /**
     * An unknown id changes nothing. prueba adds its stick and the two apples from its command
     * after the dirt already held. The unknown operation rara still acts as addition, 20 + 6 = 26,
     * and health fills to the new maximum. At level 0 a second choice is refused; at level 2, z
     * replaces the old bonus: 20 + 1 = 21, not 27.
     */
    @Test
    void applyingAClass() throws Exception {
        Game g = gameWith("prueba.json", """
                {"attributes": [{"attribute": "minecraft:generic.max_health", "amount": 6, "operation": "rara"}],
                 "commands": ["give %player% minecraft:apple 2"], "items": {"0": {"id": "minecraft:stick"}}}""",
                "z.json", "{\"attributes\": [{\"attribute\": \"minecraft:generic.max_health\", \"amount\": 1}]}");
        ServerPlayer p = g.main.player;
        g.run("/give Steve minecraft:dirt");
        MenuLogic.onSelect(p, "nada");
        assertEquals("", ClassStore.classOf(p));
        MenuLogic.onSelect(p, "prueba");
        assertEquals(List.of("1 minecraft:dirt", "1 minecraft:stick", "2 minecraft:apple"),
                List.of(p.getInventory().getItem(0).toString(), p.getInventory().getItem(1).toString(), p.getInventory().getItem(2).toString()));
        assertEquals(List.of(26f, 26f), List.of(p.getMaxHealth(), p.getHealth()));
        p.permissionLevel = 0;
        MenuLogic.onSelect(p, "z");
        assertEquals("prueba", ClassStore.classOf(p));
        p.permissionLevel = 2;
        MenuLogic.onSelect(p, "z");
        assertEquals(List.of("z", 21f), List.of(ClassStore.classOf(p), p.getMaxHealth()));
    }

    /**
     * After a round trip through NBT, the preview holds only slots 0 to 7, in slot order, although
     * they were added from 8 down. gear is a six-entry list padded with air.
     */
    @Test
    void classInfoKeepsPreviewAndGearThroughNbt() throws Exception {
        RegistryAccess regs = new Game(dir).main.server.registryAccess();
        ClassDef d = new ClassDef("x");
        for (int i = 8; i >= 0; i--) d.items.put(i, new ItemStack("minecraft:s" + i, 1));
        d.items.put(39, new ItemStack("minecraft:helmet", 1));
        ClassInfo info = ClassInfo.listFromTag(ClassInfo.listToTag(List.of(ClassInfo.from(d)), regs), regs).get(0);
        assertEquals("[1 minecraft:s0, 1 minecraft:s1, 1 minecraft:s2, 1 minecraft:s3, 1 minecraft:s4, 1 minecraft:s5, 1 minecraft:s6, 1 minecraft:s7]",
                info.preview().toString());
        assertEquals("[1 minecraft:s0, 0 minecraft:air, 1 minecraft:helmet, 0 minecraft:air, 0 minecraft:air, 0 minecraft:air]",
                info.gear().toString());
    }

    /**
     * Nine classes need two pages. The pager at (170, 240) responds and leads to c9 as the first
     * row, but once a row is selected the pager at (110, 240) is silent.
     */
    @Test
    void menuPagesAndPagerLock() throws Exception {
        Game g = gameWith("c1.json", "{}", "c2.json", "{}", "c3.json", "{}", "c4.json", "{}", "c5.json", "{}",
                "c6.json", "{}", "c7.json", "{}", "c8.json", "{}", "c9.json", "{}");
        g.run("/clase menu");
        assertTrue(g.run("click 170 240").contains("Sonido"));
        g.run("click 100 45");
        assertFalse(g.run("click 110 240").contains("Sonido"));
        assertTrue(g.run("click 300 235").contains("Elegiste la clase c9"));
    }
}
