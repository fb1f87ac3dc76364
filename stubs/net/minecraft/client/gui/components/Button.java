// Stand-in for Minecraft's Button (with what it takes from AbstractWidget).
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;

public class Button {
    protected static final CreateNarration DEFAULT_NARRATION = new CreateNarration() {};
    public boolean active = true;
    // Set from the mouse position by Screen.render.
    public boolean isHovered;
    private final int x, y, width, height;
    private final Component message;
    private final OnPress onPress;

    /**
     * The narration argument is dropped, so nothing here is narrated.
     */
    protected Button(int x, int y, int width, int height, Component message, OnPress onPress, CreateNarration narration) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public Component getMessage() { return message; }
    public boolean isHovered() { return isHovered; }
    public boolean isMouseOver(double mx, double my) { return mx >= x && my >= y && mx < x + width && my < y + height; }

    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) { renderWidget(g, mouseX, mouseY, partialTick); }

    protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Flat colours replace the real button sprites.
        g.fill(x, y, x + width, y + height, isHovered && active ? 0xFF7080B0 : 0xFF505050);
        g.drawCenteredString(Minecraft.getInstance().font, message, x + width / 2, y + (height - 8) / 2, active ? 0xFFFFFF : 0xA0A0A0);
    }

    /**
     * Any mouse button presses it, whereas the real widget answers only the left button.
     */
    public boolean mouseClicked(double mx, double my, int button) {
        if (!active || !isMouseOver(mx, my)) return false;
        playDownSound(Minecraft.getInstance().getSoundManager());
        onPress.onPress(this);
        return true;
    }

    public void playDownSound(SoundManager sounds) { sounds.play(SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK.value(), 1.0f, 0.25f)); }

    public interface OnPress { void onPress(Button button); }

    public interface CreateNarration {}

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        /**
         * Unset bounds stay 0, where the real builder starts at 150 by 20.
         */
        private int x, y, width, height;

        private Builder(Component message, OnPress onPress) { this.message = message; this.onPress = onPress; }

        public Builder bounds(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
            return this;
        }

        public Button build() { return new Button(x, y, width, height, message, onPress, DEFAULT_NARRATION); }
    }
}
