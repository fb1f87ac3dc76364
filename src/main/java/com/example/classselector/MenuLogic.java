package com.example.classselector;

import java.util.List;

import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Lógica del menú del lado servidor. Solo Minecraft + nuestras clases.
 * Si la clase elegida no existe, no se aplica nada.
 */
public final class MenuLogic {

    private MenuLogic() {}

    // --- Servidor: abrir el menú -------------------------------------------

    /** Serializa el catálogo al NBT del paquete y se lo envía al jugador. */
    public static void openMenu(ServerPlayer player) {
        // Built fresh on every call, so the menu always shows the current definitions.
        List<ClassInfo> infos = ClassManager.all().stream().map(ClassInfo::from).toList();
        if (infos.isEmpty()) return; // no hay clases definidas -> no molestamos
        Platform.sendMenu.accept(player, ClassInfo.listToTag(infos, player.registryAccess()));
    }

    // --- Servidor: aplicar una selección (validación autoritativa) ----------

    public static void onSelect(ServerPlayer p, String id) {
        // clase existente
        ClassDef def = ClassManager.get(id);
        if (def == null) return;

        // Players without a class may pick once; after that, only permission level 2 or higher may
        // change it.
        boolean alreadyHasClass = !ClassStore.classOf(p).isEmpty();
        // regla: el primer join debe poder elegir clase; cambiarla luego = admin
        if (alreadyHasClass && !p.hasPermissions(Commands.LEVEL_GAMEMASTERS)) return;

        // Runs only after both the existence check and the permission check pass.
        ClassApplier.apply(p, def);
        p.sendSystemMessage(Component.literal("Elegiste la clase " + ClassManager.colors(def.name)));
    }
}
