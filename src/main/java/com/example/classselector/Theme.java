/*
 * Fixes four colour palettes for the class menu. Each constant passes thirteen ints in the column
 * order of the header row, and the constructor copies them into public final fields that drawing
 * code reads by name, so a palette cannot change at run time.
 */
package com.example.classselector;

/** Paletas del menú de clases. overlay es RGB sin alfa; el resto, ARGB. */
public enum Theme {
    //      overlay   bright      bar         barHot      barDim      text        textDim     desc        border      panel       fillSelected fillHover  accentBase
    GREEN (0x07140C, 0xFF8CFFA8, 0xFF3C9B5F, 0xFF8CFFA8, 0xFF25452F, 0xFFDDF3E3, 0xFF66786B, 0xFFB5CFBC, 0xFF3C9B5F, 0xF00C1A11, 0xA0317A4C, 0x60317A4C, 0xC0256B40),
    BLUE  (0x070D18, 0xFF8CC8FF, 0xFF3C6E9B, 0xFF8CC8FF, 0xFF253A4D, 0xFFDDE9F3, 0xFF66707A, 0xFFB5C4CF, 0xFF3C6E9B, 0xF00C121A, 0xA0315C7A, 0x60315C7A, 0xC025506B),
    RED   (0x180707, 0xFFFF8C8C, 0xFF9B3C3C, 0xFFFF8C8C, 0xFF4D2525, 0xFFF3DDDD, 0xFF7A6666, 0xFFCFB5B5, 0xFF9B3C3C, 0xF01A0C0C, 0xA07A3131, 0x607A3131, 0xC06B2525),
    PURPLE(0x120718, 0xFFD28CFF, 0xFF7A3C9B, 0xFFD28CFF, 0xFF3D254D, 0xFFEDDDF3, 0xFF72667A, 0xFFC7B5CF, 0xFF7A3C9B, 0xF0150C1A, 0xA0623179, 0x60623179, 0xC052256B);

    public final int overlay, bright, bar, barHot, barDim, text, textDim, desc, border, panel,
            fillSelected, fillHover, accentBase;

    /**
     * Parameter order must match the header row and the field list; two swapped ints still compile
     * and silently trade colours in every palette.
     */
    Theme(int overlay, int bright, int bar, int barHot, int barDim, int text, int textDim, int desc,
          int border, int panel, int fillSelected, int fillHover, int accentBase) {
        this.overlay = overlay;
        this.bright = bright;
        this.bar = bar;
        this.barHot = barHot;
        this.barDim = barDim;
        this.text = text;
        this.textDim = textDim;
        this.desc = desc;
        this.border = border;
        this.panel = panel;
        this.fillSelected = fillSelected;
        this.fillHover = fillHover;
        this.accentBase = accentBase;
    }
}
