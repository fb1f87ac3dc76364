/*
 * Lists one button per Theme value plus a Done button, with the current theme's button disabled.
 * Pressing a theme saves it through ClientTheme.set and rebuilds the buttons so the disabled state
 * moves to it. Done and closing both return to the parent screen.
 */
package com.example.classselector;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Selector de tema del cliente. */
public class ThemeScreen extends Screen {

    private final Screen parent;

    public ThemeScreen(Screen parent) {
        super(Component.translatable("classselector.theme.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        build();
    }

    private void build() {
        clearWidgets();
        // Buttons start 52 px above centre and step 24 px, so the list grows downward with the
        // number of themes.
        int y = this.height / 2 - 52;
        for (Theme t : Theme.values()) {
            Button b = Button.builder(Component.translatable("classselector.theme." + t.name().toLowerCase()),
                            x -> { ClientTheme.set(t); build(); })   // re-pinta activo/inactivo
                    .bounds(this.width / 2 - 70, y, 140, 20).build();
            // Disables the active theme so that pressing it can't re-save the same value.
            b.active = (t != ClientTheme.get());
            addRenderableWidget(b);
            y += 24;
        }
        addRenderableWidget(Button.builder(Component.translatable("gui.done"), x -> onClose())
                .bounds(this.width / 2 - 70, y + 8, 140, 20).build());
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        super.render(g, mouseX, mouseY, partialTick);
        // Drawn after the widgets, 76 px above centre, which puts the title above the first button
        // at 52 px above centre.
        g.drawCenteredString(this.font, this.title, this.width / 2, this.height / 2 - 76, 0xFFFFFF);
    }

    @Override
    public void onClose() {
        minecraft.setScreen(parent);
    }
}
