package com.example.classselector;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;

/**
 * Punto de entrada al menú desde el cliente.
 */
public final class ClientMenu {

    private ClientMenu() {}

    /** Abre el menú a partir del catálogo serializado en el paquete. */
    public static void open(CompoundTag listTag) {
        Minecraft mc = Minecraft.getInstance();
        // Sin nivel no hay registros para leer el catálogo.
        if (mc.level == null) return;

        // Registry access is needed to decode the item stacks in the catalog.
        List<ClassInfo> classes = ClassInfo.listFromTag(listTag, mc.level.registryAccess());
        // An empty catalog opens nothing.
        if (!classes.isEmpty()) mc.setScreen(new ClassSelectScreen(classes));
    }
}
