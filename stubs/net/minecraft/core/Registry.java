// Stand-in for Minecraft's Registry: ids to holders, in registration order.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, Holder.Reference<T>> byId = new LinkedHashMap<>();

    /**
     * Registering an id again replaces the entry, whereas a real registry rejects duplicates.
     */
    public void register(ResourceLocation id, T value) { byId.put(id, new Holder.Reference<>(id.toString(), value)); }
    public Optional<Holder.Reference<T>> getHolder(ResourceLocation id) { return Optional.ofNullable(byId.get(id)); }
    public Stream<Holder.Reference<T>> holders() { return byId.values().stream(); }
}
