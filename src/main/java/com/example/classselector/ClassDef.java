package com.example.classselector;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.item.ItemStack;

/** Definición de una clase, tal como se guarda en config/clases/<id>.json. */
public final class ClassDef {
    public final String id;
    public String name;
    public String description = "";
    public List<String> stats = new ArrayList<>();
    public List<String> commands = new ArrayList<>();
    public List<Attr> attributes = new ArrayList<>();
    /** Ranura del inventario -> objeto, en el orden del archivo. */
    public final Map<Integer, ItemStack> items = new LinkedHashMap<>();

    public ClassDef(String id) {
        this.id = id;
        this.name = id;
    }

    /** Bonificación de atributo; operation es el nombre de AttributeModifier.Operation en minúsculas. */
    public record Attr(String attribute, double amount, String operation) {}
}
