/*
 * Shows a paged list of class buttons on the left and a preview panel on the right, and sends the
 * chosen class id through Platform.sendSelect once confirmed. Clicking an entry stores its index
 * and rebuilds every widget. The rebuild disables the other entries and paging and adds undo and
 * confirm buttons; undo clears the index and rebuilds again. The panel is drawn each frame from
 * renderBackground and previews the selected class, or else the hovered one. The player model is
 * drawn wearing the class gear by swapping the local player's equipment and restoring it
 * afterwards.
 */
package com.example.classselector;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

/**
 * "Elige tu clase": lista a la izquierda, panel a la derecha.
 *
 * - Colores tomados del tema del cliente.
 * - Hover: pequeño zoom + sonido. Elegir: sonido.
 * - Click -> selección local en el panel; "Deshacer" vuelve. CONFIRMAR cierra y
 *   envía la elección al servidor -> shouldCloseOnEsc(false).
 */
public class ClassSelectScreen extends Screen {

    /**
     * The theme is fetched on every call rather than cached, so a change made in ThemeScreen shows
     * up on the next frame.
     */
    private static Theme t() { return ClientTheme.get(); }

    /**
     * forUI makes a non-positional interface sound, so it plays at the same volume wherever the
     * player stands.
     */
    private static void play(SoundEvent e, float pitch, float vol) {
        Minecraft.getInstance().getSoundManager()
                .play(SimpleSoundInstance.forUI(e, pitch, vol));
    }

    /**
     * Overload for registry holders; it unwraps the holder and delegates to the plain SoundEvent
     * version.
     */
    private static void play(Holder<SoundEvent> e, float pitch, float vol) {
        play(e.value(), pitch, vol);
    }

    // zoom algo mayor al seleccionar
    private static final float ZOOM_SELECTED = 1.15f;
    /**
     * Gates the hover sound played in renderBackground when the pointer enters a list entry.
     */
    private static final boolean HOVER_SOUND = true;

    /**
     * Rows are 24 px apart starting 26 px below the panel top, so the eighth row ends at 26 + 7*24
     * + 20 = 214, just above the paging buttons at PANEL_H - 20 = 220.
     */
    private static final int PER_PAGE = 8;
    /**
     * LIST_W + GAP + PANEL_W = 306 px is the total width that left() centres.
     */
    private static final int LIST_W = 118;
    private static final int GAP = 16;
    private static final int PANEL_W = 172;
    private static final int PANEL_H = 240;

    /**
     * The order is significant: gear entry i goes into slot i, so entry 0 is the main hand, entry
     * 1 the off hand, and entries 2 to 5 are head to feet.
     */
    private static final EquipmentSlot[] GEAR_SLOTS = {
            EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND,
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };

    private enum Style { ENTRY, ACCENT, SMALL }

    private final List<ClassInfo> classes;
    private final long openedAt = System.currentTimeMillis();
    private final List<FlatButton> entries = new ArrayList<>();
    /**
     * This is an index into the whole classes list, not a row on the current page; -1 means
     * nothing is chosen.
     */
    private int selected = -1;             // índice seleccionado
    private int page = 0;

    /**
     * Scale factor for the player model, eased each frame toward 1.0, or toward ZOOM_SELECTED
     * while a class is selected.
     */
    private float zoom = 1.0f;
    private long lastNanos = System.nanoTime();
    /**
     * Starts at -2 so the first frame always counts as a preview change, even when nothing is
     * hovered (-1).
     */
    private int lastView = -2;             // vista previa actual (selección o hover)
    private int lastHover = -1;            // hover crudo (para el sonido)

    public ClassSelectScreen(List<ClassInfo> classes) {
        super(Component.literal("ELIGE TU CLASE"));
        this.classes = classes;
    }

    /**
     * For example, width 427 gives (427 - 306) / 2 = 60; on screens narrower than 306 px the
     * result goes negative.
     */
    private int left() { return (this.width - (LIST_W + GAP + PANEL_W)) / 2; }
    /**
     * For example, height 240 gives (240 - 240) / 2 = 0, which is raised to a 4 px margin.
     */
    private int panelTop() { return Math.max(4, (this.height - PANEL_H) / 2); }
    private int panelX() { return left() + LIST_W + GAP; }

    @Override
    protected void init() { build(); }

    /**
     * Recreates every widget from page and selected. It runs from init, which also runs on resize,
     * and again after each click that changes state.
     */
    private void build() {
        clearWidgets();
        entries.clear();
        // For example, page 1 with 10 classes gives from = 8 and to = 10, so only rows 8 and 9 are
        // built.
        int from = page * PER_PAGE;
        int to = Math.min(classes.size(), from + PER_PAGE);

        for (int i = from; i < to; i++) {
            int idx = i;
            FlatButton b = new FlatButton(left(), panelTop() + 26 + (i - from) * 24, LIST_W, 20,
                    Component.literal(ClassManager.colors(classes.get(i).name())), x -> {
                play(SoundEvents.UI_LOOM_SELECT_PATTERN, 1.0f, 0.9f);
                // Resets the zoom so the ease toward ZOOM_SELECTED starts from normal size instead
                // of the 0.88 hover pop.
                zoom = 1.0f;
                selected = idx;
                build();                       // reflejar selección en la lista
            }, Style.ENTRY);
            b.selectedEntry = (idx == selected);
            // With no selection every entry is clickable; once one is chosen, only that entry
            // stays active and the others render dimmed.
            b.active = (selected < 0) || idx == selected;
            entries.add(b);
            addRenderableWidget(b);
        }

        if (classes.size() > PER_PAGE) {
            int py = panelTop() + PANEL_H - 20;
            FlatButton prev = new FlatButton(left(), py, 56, 18,
                    Component.literal("<"), x -> { play(SoundEvents.UI_BUTTON_CLICK, 1.0f, 0.6f); page--; build(); }, Style.SMALL);
            FlatButton next = new FlatButton(left() + 62, py, 56, 18,
                    Component.literal(">"), x -> { play(SoundEvents.UI_BUTTON_CLICK, 1.0f, 0.6f); page++; build(); }, Style.SMALL);
            // Paging is locked while a selection is held, so the selected entry can't scroll off
            // the visible page.
            prev.active = page > 0 && selected < 0;
            next.active = to < classes.size() && selected < 0;
            addRenderableWidget(prev);
            addRenderableWidget(next);
        }

        // Undo and confirm exist only while a class is chosen, placed along the bottom of the
        // preview panel.
        if (selected >= 0) {
            int by = panelTop() + PANEL_H - 26;
            addRenderableWidget(new FlatButton(panelX() + 8, by, 52, 18,
                    Component.literal("Deshacer"), x -> {
                        play(SoundEvents.UI_BUTTON_CLICK, 0.7f, 0.8f);
                        selected = -1; build();
                    }, Style.SMALL));
            addRenderableWidget(new FlatButton(panelX() + 8 + 56, by, 100, 18,
                    Component.literal("CONFIRMAR"), x -> confirm(), Style.ACCENT));
        }
    }

    private void confirm() {
        // Guards against an accidental call without a selection, which would otherwise index the
        // list with -1.
        if (selected < 0) return;
        play(SoundEvents.ARMOR_EQUIP_IRON, 1.0f, 1.0f);
        play(SoundEvents.PLAYER_LEVELUP, 1.2f, 0.5f);

        Platform.sendSelect.accept(classes.get(selected).id());
        this.onClose();
    }

    // ---- Excepción de ESC ----
    @Override public boolean shouldCloseOnEsc() { return false; }
    /**
     * Returning false keeps the game running behind the menu, including in single player.
     */
    @Override public boolean isPauseScreen() { return false; }

    @Override
    public void renderBackground(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // The fade goes from 0 to 1 over 350 ms, and the alpha is 0xEE * fade. For example, at 175
        // ms it is 0.5, giving alpha 119 in the top byte, which is ORed with the theme overlay
        // colour.
        float fade = Mth.clamp((System.currentTimeMillis() - openedAt) / 350f, 0f, 1f);
        g.fill(0, 0, this.width, this.height, ((int) (0xEE * fade) << 24) | t().overlay);

        int lx = left();
        int top = panelTop();
        Font font = Minecraft.getInstance().font;

        // cabecera sobria (línea recortada)
        g.drawString(font, this.title, lx + 2, top + 6, t().bright);
        g.fill(lx, top + 18, lx + LIST_W, top + 19, t().bar);

        // hover actual
        int hover = -1;
        // Each row is turned into an absolute index by adding the page offset; if several rows
        // report hover, the last one wins.
        for (int i = 0; i < entries.size(); i++) if (entries.get(i).isHovered()) hover = page * PER_PAGE + i;

        // sonido al entrar en un botón
        if (HOVER_SOUND && hover != lastHover) {
            // The tick plays only when entering an entry with no selection, but lastHover is still
            // updated on leave so that re-entering the same entry sounds again.
            if (hover >= 0 && selected < 0) play(SoundEvents.UI_BUTTON_CLICK, 1.7f, 0.18f);
            lastHover = hover;
        }

        // vista previa = selección (fija) o hover
        int view = (selected >= 0) ? selected : hover;
        if (view != lastView) {
            lastView = view;
            // While browsing, each change of previewed class drops the zoom to 0.88, and the
            // easing below brings it back up to 1.0.
            if (selected < 0) zoom = 0.88f;   // pequeño "pop" al cambiar de clase
        }

        long now = System.nanoTime();
        // Frame time is capped at 0.1 s so that a stall doesn't make the ease jump. At 60 fps, dt
        // is about 0.0167, so the zoom closes about 20% of the remaining gap per frame.
        float dt = Math.min(0.1f, (now - lastNanos) / 1_000_000_000f);
        lastNanos = now;
        float target = (selected >= 0) ? ZOOM_SELECTED : 1.0f;   // hover sin aumentar
        zoom += (target - zoom) * Math.min(1f, dt * 12f);        // rápido

        // Nothing is hovered or selected, so only the overlay and header are drawn.
        if (view < 0 || view >= classes.size()) return;
        ClassInfo c = classes.get(view);
        int px = panelX(), cx = px + PANEL_W / 2;

        // panel
        g.fill(px - 1, top - 1, px + PANEL_W + 1, top + PANEL_H + 1, t().border);
        g.fill(px, top, px + PANEL_W, top + PANEL_H, t().panel);

        g.drawCenteredString(font, Component.literal(ClassManager.colors(c.name())), cx, top + 7, 0xFFFFFFFF);
        g.fill(px + 10, top + 19, px + PANEL_W - 10, top + 20, t().bar);

        // modelo del jugador con el equipo de la clase
        renderPlayer(g, px + 16, top + 22, px + PANEL_W - 16, top + 98, mouseX, mouseY, c);

        int y = top + 102;
        // The description wraps to PANEL_W - 20 = 152 px, and only the first three wrapped lines
        // are drawn.
        List<FormattedCharSequence> desc = font.split(Component.literal(ClassManager.colors(c.description())), PANEL_W - 20);
        for (int i = 0; i < Math.min(desc.size(), 3); i++) {
            g.drawString(font, desc.get(i), cx - font.width(desc.get(i)) / 2, y, t().desc);
            y += 10;
        }

        // Estadísticas / Equipo: solo cuando hay clase SELECCIONADA
        if (selected < 0) return;

        g.fill(px + 10, top + 134, px + PANEL_W - 10, top + 135, t().bar);
        y = top + 139;
        for (int i = 0; i < Math.min(c.stats().size(), 4); i++) {
            Component line = Component.literal(statLine(c.stats().get(i)));
            g.drawString(font, line, cx - font.width(line) / 2, y, 0xFFFFFFFF);
            y += 10;
        }

        g.drawCenteredString(font, Component.literal("Equipo inicial"), cx, top + 181, t().bright);
        int n = c.preview().size();
        // Each item takes 16 px plus a 4 px gap, so the row is n*20 - 4 wide. For example, n = 3
        // gives 56 px, starting at cx - 28.
        int ix = cx - (n * 20 - 4) / 2;
        for (ItemStack st : c.preview()) {
            g.renderItem(st, ix, top + 192);
            g.renderItemDecorations(font, st, ix, top + 192);
            ix += 20;
        }
    }

    @Override
    public void render(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        // Screen.render draws the background before the widgets, so the buttons appear on top of
        // the panel drawn in renderBackground.
        super.render(g, mouseX, mouseY, partialTick);
    }

    private void renderPlayer(GuiGraphics g, int x1, int y1, int x2, int y2,
                              int mouseX, int mouseY, ClassInfo c) {
        LocalPlayer p = Minecraft.getInstance().player;
        if (p == null) return;
        ItemStack[] saved = new ItemStack[GEAR_SLOTS.length];
        // Keeps the player's real stacks so they can be put back after drawing.
        for (int i = 0; i < GEAR_SLOTS.length; i++) saved[i] = p.getItemBySlot(GEAR_SLOTS[i]);
        try {
            for (int i = 0; i < GEAR_SLOTS.length; i++) {
                // Copies are equipped so the catalogue stacks aren't shared with the player; slots
                // beyond the gear list are emptied for the preview.
                ItemStack st = (i < c.gear().size()) ? c.gear().get(i).copy() : ItemStack.EMPTY;
                p.setItemSlot(GEAR_SLOTS[i], st);
            }
            // For example, a zoom of 1.15 gives round(39.1) = 39.
            int scale = Math.round(34.0f * zoom);
            InventoryScreen.renderEntityInInventoryFollowsMouse(g, x1, y1, x2, y2, scale, 0.0625f, mouseX, mouseY, p);
        } finally {
            // Runs even if drawing throws, so the local player is never left wearing the preview
            // gear.
            for (int i = 0; i < GEAR_SLOTS.length; i++) p.setItemSlot(GEAR_SLOTS[i], saved[i]);
        }
    }

    /** Colorea una línea de estadística: si ya trae código §, se respeta;
     *  si no, "+" va en verde, "-" en rojo y el resto en gris. */
    private static String statLine(String s) {
        // For example, "+2 Fuerza" becomes "§a+2 Fuerza", while any § anywhere in the text leaves
        // the line unchanged.
        String t = ClassManager.colors(s);
        if (!t.contains("§")) {                 // sin color explícito
            if (t.startsWith("+")) t = "§a" + t;
            else if (t.startsWith("-")) t = "§c" + t;
            else t = "§7" + t;
        }
        return t;
    }

    /** Botón plano con caja de color e hover. Click siempre silencioso (sin clic Minecraft). */
    private static final class FlatButton extends Button {
        private final Style style;
        /**
         * Set by build so the chosen entry keeps its highlight even when not hovered.
         */
        boolean selectedEntry;

        FlatButton(int x, int y, int w, int h, Component msg, OnPress onPress, Style style) {
            super(x, y, w, h, msg, onPress, DEFAULT_NARRATION);
            this.style = style;
        }

        /**
         * Left empty to drop the default click; each press handler plays its own sound instead.
         */
        @Override public void playDownSound(SoundManager handler) { }

        @Override
        protected void renderWidget(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
            // Disabled buttons never take the hover look.
            boolean hot = isHovered() && active;
            int x = getX(), y = getY(), w = getWidth(), h = getHeight();

            // A value of 0 means "don't draw", so a theme colour of exactly 0 is skipped as well.
            int fill = 0, bar = t().bar, text = t().text;
            switch (style) {
                case ENTRY -> {
                    // Selection takes precedence over hover, and hover takes precedence over the
                    // dimmed inactive look.
                    if (selectedEntry) { fill = t().fillSelected; bar = t().barHot; text = 0xFFFFFFFF; }
                    else if (hot) { fill = t().fillHover; bar = t().barHot; text = 0xFFFFFFFF; }
                    else if (!active) { bar = t().barDim; text = t().textDim; }
                }
                case ACCENT -> { fill = hot ? t().fillSelected : t().accentBase; bar = t().barHot; text = 0xFFFFFFFF; }
                // SMALL buttons never draw a side bar; on hover they get only a translucent white
                // box.
                case SMALL  -> { fill = hot ? 0x40FFFFFF : 0x00000000; bar = 0; text = active ? (hot ? 0xFFFFFFFF : t().desc) : t().textDim; }
            }
            if (fill != 0) g.fill(x, y, x + w, y + h, fill);
            if (bar != 0) g.fill(x, y, x + 2, y + h, bar);
            Font font = Minecraft.getInstance().font;
            // Centres 8 px tall text; for example, h = 20 places it at y + 6.
            g.drawCenteredString(font, getMessage(), x + w / 2, y + (h - 8) / 2, text);
        }
    }
}
