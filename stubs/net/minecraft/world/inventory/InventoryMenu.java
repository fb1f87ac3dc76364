// Stand-in for Minecraft's InventoryMenu: no client copy of the inventory to sync here.
package net.minecraft.world.inventory;

public class InventoryMenu {
    public void broadcastChanges() {}
}
