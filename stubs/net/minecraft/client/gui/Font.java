// Stand-in for Minecraft's Font: 6 px a character, § codes take no room.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public int width(String text) { return text.replaceAll("§.", "").length() * 6; }
    public int width(Component text) { return width(text.getString()); }
    public int width(FormattedCharSequence text) { return width(text.text()); }

    // Word wrap to maxWidth.
    public List<FormattedCharSequence> split(Component text, int maxWidth) {
        List<FormattedCharSequence> lines = new ArrayList<>();
        String line = "";
        // Styles are dropped and an overlong word is never broken, unlike the real Font.
        for (String word : text.getString().split(" ")) {
            String longer = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && width(longer) > maxWidth) {
                lines.add(new FormattedCharSequence(line));
                line = word;
            } else line = longer;
        }
        if (!line.isEmpty()) lines.add(new FormattedCharSequence(line));
        return lines;
    }
}
