// Stand-in for Minecraft's BuiltInRegistries: the attributes a player has, with their base values.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;

public final class BuiltInRegistries {
    public static final Registry<Attribute> ATTRIBUTE = new Registry<>();

    static {
        // Only these three attributes exist here, not the full vanilla set.
        ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("generic.max_health"), new Attribute(20));
        ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("generic.movement_speed"), new Attribute(0.1));
        ATTRIBUTE.register(ResourceLocation.withDefaultNamespace("player.block_break_speed"), new Attribute(1));
    }

    private BuiltInRegistries() {}
}
