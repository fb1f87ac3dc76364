// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent UI_LOOM_SELECT_PATTERN = event("ui.loom.select_pattern");
    /**
     * Direct holders, not the registered references Minecraft uses.
     */
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(event("ui.button.click"));
    public static final Holder<SoundEvent> ARMOR_EQUIP_IRON = Holder.direct(event("item.armor.equip_iron"));
    public static final SoundEvent PLAYER_LEVELUP = event("entity.player.levelup");

    private SoundEvents() {}

    private static SoundEvent event(String path) { return new SoundEvent(ResourceLocation.withDefaultNamespace(path)); }
}
