/*
 * Registers the /clase command tree. menu and lista are open to everyone, while crear, borrar,
 * reset and recargar need gamemaster permission. crear snapshots the caller's inventory into a
 * ClassDef, writes it with ClassManager.save and adds it to the in-memory catalogue only after
 * that succeeds. borrar and recargar delegate to ClassManager, and reset clears a player's class
 * through ClassApplier before reopening the selection menu for them. Each handler returns 1 on
 * success and 0 on failure, the usual Brigadier result value.
 */
package com.example.classselector;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ClassCommands {
    private ClassCommands() {}

    /**
     * nombre is greedy, so names may contain spaces. id is a single word whose suggestions are
     * read from ClassManager.ids() each time they are requested. reset without an argument targets
     * the caller and throws when the source is not a player.
     */
    public static void register(CommandDispatcher<CommandSourceStack> d) {
        d.register(Commands.literal("clase")
                .then(Commands.literal("menu").executes(ClassCommands::menu))
                .then(Commands.literal("lista").executes(ClassCommands::list))
                .then(Commands.literal("crear").requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.argument("nombre", StringArgumentType.greedyString())
                                .executes(ClassCommands::create)))
                .then(Commands.literal("borrar").requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .then(Commands.argument("id", StringArgumentType.word())
                                .suggests((c, b) -> SharedSuggestionProvider.suggest(ClassManager.ids(), b))
                                .executes(ClassCommands::delete)))
                .then(Commands.literal("reset").requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .executes(c -> reset(c, c.getSource().getPlayerOrException()))
                        .then(Commands.argument("jugador", EntityArgument.player())
                                .executes(c -> reset(c, EntityArgument.getPlayer(c, "jugador")))))
                .then(Commands.literal("recargar").requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS))
                        .executes(ClassCommands::reload)));
    }

    /**
     * The false flag keeps the feedback from being broadcast to other operators.
     */
    private static void ok(CommandContext<CommandSourceStack> c, String msg) {
        c.getSource().sendSuccess(() -> Component.literal(msg), false);
    }

    private static int menu(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer p = c.getSource().getPlayerOrException();
        // A non-empty stored id means a class was already chosen; only gamemasters may reopen the
        // menu after that.
        if (!ClassStore.classOf(p).isEmpty() && !p.hasPermissions(Commands.LEVEL_GAMEMASTERS)) {
            c.getSource().sendFailure(Component.literal("Ya elegiste una clase."));
            return 0;
        }
        if (ClassManager.all().isEmpty()) {
            c.getSource().sendFailure(Component.literal("No hay clases. Crea una con /clase crear <nombre>."));
            return 0;
        }
        MenuLogic.openMenu(p);
        return 1;
    }

    private static int list(CommandContext<CommandSourceStack> c) {
        if (ClassManager.all().isEmpty()) {
            ok(c, "No hay clases. Crea una con /clase crear <nombre>.");
            return 1;
        }
        ok(c, "Clases (" + ClassManager.all().size() + "):");
        for (ClassDef def : ClassManager.all())
            ok(c, " - " + def.id + "  " + ClassManager.colors(def.name));
        return 1;
    }

    /**
     * Running crear with a name whose slug already exists updates that class instead of adding a
     * second one.
     */
    private static int create(CommandContext<CommandSourceStack> c) throws CommandSyntaxException {
        ServerPlayer p = c.getSource().getPlayerOrException();
        String name = StringArgumentType.getString(c, "nombre").trim();
        // For example, "Caballero Oscuro!" gives "caballero_oscuro", and "Mágico" gives "m_gico".
        // Different names with the same slug share one id and one file.
        String id = ClassManager.slug(name);

        ClassDef old = ClassManager.get(id);
        ClassDef def = new ClassDef(id);
        // Only the items are taken fresh; text, stats, attributes and commands are kept by reusing
        // the old definition's values.
        if (old != null) { // re-aplicar al mismo nombre no pierde ediciones
            def.name = old.name;
            def.description = old.description;
            def.stats = old.stats;
            def.attributes = old.attributes;
            def.commands = old.commands;
        } else {
            def.name = name;
            def.description = "Clase creada con el inventario de " + p.getName().getString() + ".";
        }

        Inventory inv = p.getInventory(); // capturar todo: 36 inventario + 4 armadura + mano izq.
        int count = 0;
        // Every slot the container reports is captured under its slot index, including armor and
        // offhand, as copies independent of the player's stacks.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack st = inv.getItem(i);
            if (!st.isEmpty()) { def.items.put(i, st.copy()); count++; }
        }
        // This returns before anything is saved, so an existing class with this id stays
        // untouched.
        if (count == 0) {
            c.getSource().sendFailure(Component.literal("Tu inventario está vacío."));
            return 0;
        }
        // Only new classes get the automatic line, e.g. 12 stacks gives "&712 objetos"; it counts
        // filled slots, not item totals.
        if (old == null) def.stats.add("&7" + count + " objetos");

        // The file is written before put, so a failed write leaves the loaded catalogue as it was.
        try { ClassManager.save(def, p.registryAccess()); }
        catch (IOException e) {
            c.getSource().sendFailure(Component.literal("No se pudo guardar: " + e.getMessage()));
            return 0;
        }
        ClassManager.put(def);
        ok(c, (old == null ? "Clase creada: " : "Clase actualizada: ") + def.id
                + " (" + count + " objetos). Puedes editar su descripción en config/clases/" + def.id + ".json");
        return 1;
    }

    private static int delete(CommandContext<CommandSourceStack> c) {
        String id = StringArgumentType.getString(c, "id");
        // delete returns false for unknown ids, which falls through to the "no existe" failure
        // below.
        try { if (ClassManager.delete(id)) { ok(c, "Clase borrada: " + id); return 1; } }
        catch (IOException e) {
            c.getSource().sendFailure(Component.literal("No se pudo borrar: " + e.getMessage()));
            return 0;
        }
        c.getSource().sendFailure(Component.literal("No existe la clase " + id));
        return 0;
    }

    /**
     * The menu is opened for the target right away so they can pick a new class; items from the
     * old class are not removed.
     */
    private static int reset(CommandContext<CommandSourceStack> c, ServerPlayer target) {
        ClassApplier.reset(target);
        ok(c, "Clase de " + target.getName().getString() + " reiniciada.");
        MenuLogic.openMenu(target);
        return 1;
    }

    private static int reload(CommandContext<CommandSourceStack> c) {
        // The catalogue is reread from disk with the server's registries; the count shown comes
        // from the freshly loaded map.
        ClassManager.load(c.getSource().getServer().registryAccess());
        ok(c, "Clases recargadas: " + ClassManager.all().size());
        return 1;
    }
}
