// Stand-in for the game: a single-player game (server and client in one process) that loads the mod as
// Forge does and takes typed lines. Settings: -Dgame.dir (run), -Dplayer (Steve), -Dop (4).
package net.minecraft.client.main;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;
import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.server.ServerStartingEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.fml.loading.FMLPaths;

public final class Main {
    // The class Forge finds through its @Mod annotation.
    private static final String MOD_CLASS = "com.example.classselector.forge.ClassSelectorForge";
    public final MinecraftServer server = new MinecraftServer();
    public final Minecraft mc = new Minecraft(server);
    public final ServerPlayer player;
    private int mouseX, mouseY;

    public Main(Path gameDir, String name, int permissionLevel) throws ReflectiveOperationException {
        FMLEnvironment.dist = Dist.CLIENT;
        FMLPaths.loadAbsolutePaths(gameDir);
        // Only this one class is built, by its no-argument constructor; Forge instead scans mod
        // jars and runs their lifecycle events.
        Class.forName(MOD_CLASS).getConstructor().newInstance();

        MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
        CommandDispatcher<CommandSourceStack> dispatcher = server.getCommands().getDispatcher();
        // Unlike vanilla /give, which takes an entity selector for several targets and an integer
        // count, this takes one player name and a word count that give checks.
        dispatcher.register(Commands.literal("give").requires(s -> s.hasPermission(Commands.LEVEL_GAMEMASTERS))
                .then(Commands.argument("jugador", EntityArgument.player())
                        .then(Commands.argument("objeto", StringArgumentType.word())
                                .executes(c -> give(c, "1"))
                                .then(Commands.argument("cantidad", StringArgumentType.word())
                                        .executes(c -> give(c, StringArgumentType.getString(c, "cantidad")))))));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));

        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
        player = new ServerPlayer(server, profile, permissionLevel);
        server.players.add(player);
        mc.level = new ClientLevel(server.registryAccess());
        mc.player = new LocalPlayer(profile);
    }

    public static void main(String[] args) throws Exception {
        Main game = new Main(Path.of(System.getProperty("game.dir", "run")), System.getProperty("player", "Steve"),
                Integer.getInteger("op", 4));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line);
            try { game.line(line); }
            catch (Exception e) { System.out.println("Error: " + e); }
        }
    }

    public void line(String line) throws Exception {
        String[] w = line.trim().split(" +");
        switch (w[0]) {
            case "tick" -> { for (int i = w.length > 1 ? Integer.parseInt(w[1]) : 1; i > 0; i--) tick(); }
            case "move" -> { mouse(w); draw(); }
            case "click" -> {
                mouse(w);
                if (mc.screen != null) mc.screen.mouseClicked(mouseX, mouseY, 0);
                draw();
            }
            case "esc" -> {
                if (mc.screen != null) mc.screen.keyPressed(256, 0, 0);
                draw();
            }
            case "tab" -> {
                String partial = line.substring(Math.min(line.length(), 4)).replaceFirst("^/", "");
                System.out.println(server.getCommands().getDispatcher().complete(partial, player.createCommandSourceStack()));
            }
            case "shot" -> {
                GuiGraphics frame = draw();
                if (frame == null) System.out.println("No hay pantalla abierta");
                else ImageIO.write(frame.image, "png", new File(w[1]));
            }
            case "mods" -> mc.setScreen(ModLoadingContext.get().getExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class)
                    .screenFunction().apply(mc, mc.screen));
            case "inv" -> inv();
            case "op" -> player.permissionLevel = Integer.parseInt(w[1]);
            case "rejoin" -> {
                mc.setScreen(null);
                player.tickCount = 0;
                System.out.println(player.getGameProfile().getName() + " salió y volvió a entrar");
            }
            default -> {
                if (line.startsWith("/")) server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), line);
                else System.out.println("Líneas: /comando, tick [N], move X Y, click X Y, esc, tab /comando, shot ARCHIVO, mods, inv, op N, rejoin");
            }
        }
    }

    // Single player stops the world behind a pause screen.
    private void tick() {
        // Whether the world is open to LAN is not checked, unlike the real client's pause rule.
        if (mc.screen != null && mc.screen.isPauseScreen()) return;
        // Only the player's tick counter moves between the Pre and Post events; no level, server
        // or client tick events are posted.
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent.Pre(player));
        player.tickCount++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent.Post(player));
    }

    private void mouse(String[] w) {
        mouseX = Integer.parseInt(w[1]);
        mouseY = Integer.parseInt(w[2]);
    }

    private GuiGraphics draw() {
        if (mc.screen == null) return null;
        GuiGraphics frame = new GuiGraphics(Minecraft.WIDTH, Minecraft.HEIGHT);
        mc.screen.render(frame, mouseX, mouseY, 0);
        return frame;
    }

    private void inv() {
        Inventory inv = player.getInventory();
        for (int i = 0; i < inv.getContainerSize(); i++)
            if (!inv.getItem(i).isEmpty()) System.out.println("  ranura " + i + ": " + inv.getItem(i));
        System.out.println("  salud " + player.getHealth() + "/" + player.getMaxHealth());
        BuiltInRegistries.ATTRIBUTE.holders().forEach(h -> player.getAttribute(h).getModifiers().forEach(m ->
                System.out.println("  " + h.getRegisteredName() + ": " + m.id() + " " + m.amount() + " " + m.operation())));
    }

    private static int give(CommandContext<CommandSourceStack> c, String count) throws CommandSyntaxException {
        ServerPlayer target = EntityArgument.getPlayer(c, "jugador");
        ResourceLocation id = ResourceLocation.tryParse(StringArgumentType.getString(c, "objeto"));
        // Only counts of 1 to 9999 pass the pattern, and the item id is not checked against any
        // registry, where vanilla rejects unknown items.
        if (id == null || !count.matches("[1-9][0-9]{0,3}")) throw new CommandSyntaxException("Objeto o cantidad no válidos");
        target.getInventory().placeItemBackInInventory(new ItemStack(id.toString(), Integer.parseInt(count)));
        c.getSource().sendSuccess(() -> Component.literal("Dado: " + count + " " + id + " a " + target.getGameProfile().getName()), true);
        return 1;
    }
}
