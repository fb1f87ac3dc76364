// Stand-in for Minecraft's Player: profile, inventory, attributes, health and tick count.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;

public abstract class Player {
    private static final Holder<Attribute> MAX_HEALTH =
            BuiltInRegistries.ATTRIBUTE.getHolder(ResourceLocation.withDefaultNamespace("generic.max_health")).orElseThrow();
    public int tickCount;
    private final GameProfile profile;
    private final Inventory inventory = new Inventory();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private float health;

    protected Player(GameProfile profile) {
        this.profile = profile;
        // Every registered attribute gets an instance, so getAttribute is not null for any of
        // them, while Minecraft's player has only those in its attribute supplier.
        BuiltInRegistries.ATTRIBUTE.holders().forEach(h -> attributes.put(h, new AttributeInstance(h)));
        health = getMaxHealth();
    }

    public GameProfile getGameProfile() { return profile; }
    public UUID getUUID() { return profile.getId(); }
    public Component getName() { return Component.literal(profile.getName()); }
    public Inventory getInventory() { return inventory; }
    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public float getMaxHealth() { return (float) getAttribute(MAX_HEALTH).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Mth.clamp(health, 0, getMaxHealth()); }
    public ItemStack getItemBySlot(EquipmentSlot slot) { return inventory.getItem(slot.inventorySlot); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { inventory.setItem(slot.inventorySlot, stack); }
}
