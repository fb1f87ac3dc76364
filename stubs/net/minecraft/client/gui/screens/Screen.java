// Stand-in for Minecraft's Screen: background, then widgets; clicks and Escape.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int width, height;
    protected Minecraft minecraft;
    protected Font font;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) { this.title = title; }

    public void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    protected void init() {}
    protected void clearWidgets() { widgets.clear(); }
    protected <T extends Button> T addRenderableWidget(T widget) { widgets.add(widget); return widget; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (Button b : widgets) b.isHovered = b.isMouseOver(mouseX, mouseY);
        renderBackground(g, mouseX, mouseY, partialTick);
        for (Button b : widgets) b.render(g, mouseX, mouseY, partialTick);
    }

    /**
     * A flat translucent fill replaces the real background rendering.
     */
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) { g.fill(0, 0, width, height, 0xC0101010); }

    // A click may rebuild the widgets, so the list is copied.
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        for (Button b : List.copyOf(widgets)) if (b.mouseClicked(mouseX, mouseY, button)) return true;
        return false;
    }

    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Only Escape (256) is handled; the real Screen also moves focus with Tab and the arrow
        // keys.
        if (keyCode != 256 || !shouldCloseOnEsc()) return false;
        onClose();
        return true;
    }

    public boolean shouldCloseOnEsc() { return true; }
    public boolean isPauseScreen() { return true; }
    public void onClose() { minecraft.setScreen(null); }
}
