// Stand-in for Minecraft's AttributeInstance: base value plus modifiers, one per id.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public class AttributeInstance {
    private final Holder<Attribute> attribute;
    private final Map<ResourceLocation, AttributeModifier> modifiers = new LinkedHashMap<>();

    public AttributeInstance(Holder<Attribute> attribute) { this.attribute = attribute; }

    public Set<AttributeModifier> getModifiers() { return new LinkedHashSet<>(modifiers.values()); }
    /**
     * Replaces a modifier with the same id, while Minecraft's instance throws for a duplicate id.
     */
    public void addPermanentModifier(AttributeModifier modifier) { modifiers.put(modifier.id(), modifier); }
    public boolean removeModifier(ResourceLocation id) { return modifiers.remove(id) != null; }

    // Added values first, then multiples of that base, then multiples of the total.
    public double getValue() {
        double base = attribute.value().getDefaultValue();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_VALUE) base += m.amount();
        double value = base;
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_BASE) value += base * m.amount();
        for (AttributeModifier m : modifiers.values())
            if (m.operation() == AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL) value *= 1 + m.amount();
        // Not sanitized, while Minecraft clamps the result to the attribute's range.
        return value;
    }
}
