/*
 * Builds a compact summary of a ClassDef, made of its texts, its stats, up to eight preview stacks
 * and a six-entry gear list, and converts it to and from NBT. from copies everything out of the
 * definition, toTag and fromTag handle a single summary, and listToTag and listFromTag wrap many
 * under a "classes" key. Both directions take a registry provider, because item stacks need
 * registry-aware ops to encode and decode.
 */
package com.example.classselector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.item.ItemStack;

/** Resumen de una clase para el catálogo del servidor y para el menú. Viaja en NBT (preserva los ItemStack). */
public record ClassInfo(String id, String name, String description,
                        List<String> stats, List<ItemStack> preview, List<ItemStack> gear) {

    // barra rápida, luego armadura y mano secundaria
    private static final int[] PREVIEW_SLOTS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 39, 38, 37, 36, 40};
    /**
     * from keeps every position here and fills missing slots with EMPTY, so in its output index 2
     * is the helmet slot even when no helmet was given.
     */
    private static final int[] GEAR_SLOTS = {0, 40, 39, 38, 37, 36}; // mano, mano secundaria, casco, pechera, piernas, botas

    public static ClassInfo from(ClassDef d) {
        List<ItemStack> preview = new ArrayList<>();
        for (int slot : PREVIEW_SLOTS) {
            ItemStack st = d.items.get(slot);
            // Empty slots are skipped and the list stops at 8. The guerrero example yields 7
            // stacks (0, 1, 39, 38, 37, 36, 40). A full hotbar fills all eight with slots 0 to 7
            // and shows no armor.
            if (st != null && !st.isEmpty() && preview.size() < 8) preview.add(st.copy());
        }
        List<ItemStack> gear = new ArrayList<>();
        for (int slot : GEAR_SLOTS) {
            ItemStack st = d.items.get(slot);
            gear.add(st == null ? ItemStack.EMPTY : st.copy());
        }
        // stats is copied into a new list, so later edits to the definition do not change this
        // summary.
        return new ClassInfo(d.id, d.name, d.description, new ArrayList<>(d.stats), preview, gear);
    }

    private static ListTag stacksToTag(List<ItemStack> stacks, RegistryOps<Tag> ops) {
        ListTag l = new ListTag();
        for (ItemStack st : stacks)
            l.add(ItemStack.OPTIONAL_CODEC.encodeStart(ops, st).result().orElse(new CompoundTag()));
        return l;
    }

    private static List<ItemStack> stacksFromTag(ListTag l, RegistryOps<Tag> ops) {
        List<ItemStack> out = new ArrayList<>();
        for (Tag t : l)
            out.add(ItemStack.OPTIONAL_CODEC.parse(ops, t).result().orElse(ItemStack.EMPTY));
        return out;
    }

    public CompoundTag toTag(HolderLookup.Provider registries) {
        // Registry-aware ops are needed so item ids and components resolve against the server's or
        // client's registries.
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        CompoundTag t = new CompoundTag();
        t.putString("id", id);
        t.putString("name", name);
        t.putString("description", description);
        ListTag st = new ListTag();
        for (String s : stats) st.add(StringTag.valueOf(s));
        t.put("stats", st);
        t.put("preview", stacksToTag(preview, ops));
        t.put("gear", stacksToTag(gear, ops));
        return t;
    }

    public static ClassInfo fromTag(CompoundTag t, HolderLookup.Provider registries) {
        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        List<String> stats = new ArrayList<>();
        // Entries of any other type are not returned.
        for (Tag x : t.getList("stats", Tag.TAG_STRING)) stats.add(x.getAsString());
        // Missing keys read as empty strings and empty lists, so a partial tag still yields a
        // usable summary.
        return new ClassInfo(t.getString("id"), t.getString("name"), t.getString("description"), stats,
                stacksFromTag(t.getList("preview", Tag.TAG_COMPOUND), ops),
                stacksFromTag(t.getList("gear", Tag.TAG_COMPOUND), ops));
    }

    public static CompoundTag listToTag(List<ClassInfo> infos, HolderLookup.Provider registries) {
        ListTag l = new ListTag();
        for (ClassInfo i : infos) l.add(i.toTag(registries));
        CompoundTag t = new CompoundTag();
        t.put("classes", l);
        return t;
    }

    public static List<ClassInfo> listFromTag(CompoundTag t, HolderLookup.Provider registries) {
        List<ClassInfo> out = new ArrayList<>();
        // getList with TAG_COMPOUND returns only compounds, so the cast holds.
        for (Tag x : t.getList("classes", Tag.TAG_COMPOUND)) out.add(fromTag((CompoundTag) x, registries));
        return out;
    }
}
