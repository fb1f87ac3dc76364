// Stand-in for Minecraft's player Inventory: 0-35 main (0-8 hotbar), 36-39 boots to helmet, 40 off hand.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] items = new ItemStack[41];

    public Inventory() { Arrays.fill(items, ItemStack.EMPTY); }

    public int getContainerSize() { return items.length; }
    public ItemStack getItem(int slot) { return items[slot]; }
    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    // Tops up matching stacks (main or off hand), then fills empty main slots; what is left is dropped.
    public void placeItemBackInInventory(ItemStack stack) {
        while (!stack.isEmpty()) {
            int slot = -1;
            for (int i = 0; i < items.length && slot < 0; i++)
                if ((i < 36 || i == 40) && !items[i].isEmpty() && ItemStack.isSameItem(items[i], stack)
                        && items[i].getCount() < stack.getMaxStackSize()) slot = i;
            for (int i = 0; i < 36 && slot < 0; i++) if (items[i].isEmpty()) slot = i;
            if (slot < 0) {
                System.out.println("Soltado en el suelo: " + stack);
                return;
            }
            int n = Math.min(stack.getCount(), stack.getMaxStackSize() - items[slot].getCount());
            if (items[slot].isEmpty()) items[slot] = stack.copyWithCount(n);
            else items[slot].grow(n);
            stack.shrink(n);
        }
    }
}
