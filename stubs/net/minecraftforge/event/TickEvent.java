// Stand-in for Forge's TickEvent: a player's tick, before (Pre) and after (Post) its work.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;

public class TickEvent {
    public static class PlayerTickEvent extends TickEvent {
        public final Player player;

        protected PlayerTickEvent(Player player) { this.player = player; }

        public static class Pre extends PlayerTickEvent {
            public Pre(Player player) { super(player); }
        }

        public static class Post extends PlayerTickEvent {
            public Post(Player player) { super(player); }
        }
    }
}
