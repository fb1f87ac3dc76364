/*
 * Applies a class definition to a server player. It first strips every attribute modifier in the
 * "classselector" namespace, then hands out the definition's items and adds its attribute
 * modifiers. After that it refills health, runs the definition's commands with the player's name
 * filled in, and records the class id through ClassStore. reset undoes only the modifiers and
 * clears the stored id, so items handed out earlier stay with the player.
 */
package com.example.classselector;

import java.util.List;
import java.util.Locale;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public final class ClassApplier {
    private ClassApplier() {}

    /**
     * Clearing modifiers first means applying the same or another class never stacks bonuses.
     * Health is refilled only after the new modifiers exist, so guerrero's +4 max health is
     * already counted when the player is healed.
     */
    public static void apply(ServerPlayer p, ClassDef def) {
        clearModifiers(p);

        Inventory inv = p.getInventory();
        for (var e : def.items.entrySet()) {
            int slot = e.getKey();
            // Negative slot keys and keys at or beyond the container size, which can come from
            // hand-edited JSON, are skipped without any message.
            if (slot < 0 || slot >= inv.getContainerSize()) continue;
            // The stack is copied so the player never holds the very instance stored in the
            // definition.
            ItemStack st = e.getValue().copy();
            // An occupied slot is never overwritten. The stack goes through
            // placeItemBackInInventory instead, which tries other slots and drops what does not
            // fit.
            if (inv.getItem(slot).isEmpty()) inv.setItem(slot, st);
            else inv.placeItemBackInInventory(st);
        }

        for (ClassDef.Attr a : def.attributes) {
            // Unparseable ids, attributes missing from the registry and attributes the player
            // lacks are all skipped.
            ResourceLocation rl = ResourceLocation.tryParse(a.attribute());
            if (rl == null) continue;
            Optional<Holder.Reference<Attribute>> h = BuiltInRegistries.ATTRIBUTE.getHolder(rl);
            if (h.isEmpty()) continue;
            AttributeInstance inst = p.getAttribute(h.get());
            if (inst == null) continue;
            AttributeModifier.Operation op;
            // Names match enum constants ignoring case, so "add_multiplied_base" becomes
            // ADD_MULTIPLIED_BASE; an unknown name falls back to ADD_VALUE.
            try { op = AttributeModifier.Operation.valueOf(a.operation().toUpperCase(Locale.ROOT)); }
            catch (IllegalArgumentException ex) { op = AttributeModifier.Operation.ADD_VALUE; }
            // For example, class guerrero with generic.max_health gives
            // classselector:guerrero_generic_max_health; clearModifiers finds it by that
            // namespace.
            ResourceLocation id = ResourceLocation.fromNamespaceAndPath("classselector",
                    def.id + "_" + rl.getPath().replace('.', '_'));
            // addPermanentModifier rejects an id that is already present, so two entries for the
            // same attribute end with only the second one in force.
            inst.removeModifier(id);
            inst.addPermanentModifier(new AttributeModifier(id, a.amount(), op));
        }

        p.setHealth(p.getMaxHealth());

        MinecraftServer server = p.getServer();
        if (server != null) {
            String name = p.getGameProfile().getName();
            for (String cmd : def.commands) {
                server.getCommands().performPrefixedCommand(
                        server.createCommandSourceStack().withSuppressedOutput(),
                        cmd.replace("%player%", name));
            }
        }

        // menu in ClassCommands reads this id through classOf to stop players from choosing twice.
        ClassStore.set(p, def.id);
        // Pushes the inventory slot changes made above to the client.
        p.inventoryMenu.broadcastChanges();
    }

    public static void reset(ServerPlayer p) {
        clearModifiers(p);
        // The empty string is what menu treats as "no class chosen".
        ClassStore.set(p, "");
    }

    private static void clearModifiers(ServerPlayer p) {
        for (Holder<Attribute> h : BuiltInRegistries.ATTRIBUTE.holders().toList()) {
            AttributeInstance inst = p.getAttribute(h);
            if (inst == null) continue;
            // Modifiers are removed from a copy of the collection, because removing while
            // iterating the live one could throw ConcurrentModificationException.
            for (AttributeModifier m : List.copyOf(inst.getModifiers())) {
                if (m.id().getNamespace().equals("classselector")) inst.removeModifier(m.id());
            }
        }
    }
}
