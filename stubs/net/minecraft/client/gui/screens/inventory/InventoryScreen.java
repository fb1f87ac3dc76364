// Stand-in for Minecraft's InventoryScreen: the player model is a box, scaled, naming what it wears.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public final class InventoryScreen {
    private InventoryScreen() {}

    /**
     * Mouse position, yOffset and pose are ignored, so nothing follows the mouse.
     */
    public static void renderEntityInInventoryFollowsMouse(GuiGraphics g, int x1, int y1, int x2, int y2, int scale,
                                                          float yOffset, float mouseX, float mouseY, Player entity) {
        int cx = (x1 + x2) / 2, top = Math.max(y1, y2 - scale * 2);
        g.fill(cx - scale / 2, top, cx + scale / 2, y2, 0xFF4A6FA5);
        int y = top + 2;
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack st = entity.getItemBySlot(slot);
            if (st.isEmpty()) continue;
            String name = st.getHoverName().getString();
            Component label = Component.literal(name.substring(name.indexOf(':') + 1));
            g.drawCenteredString(Minecraft.getInstance().font, label, cx, y, 0xFFFFFFFF);
            y += 9;
        }
    }
}
