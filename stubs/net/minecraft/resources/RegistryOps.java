// Stand-in for Minecraft's RegistryOps: hands every call to the wrapped ops.
package net.minecraft.resources;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.Map;

import net.minecraft.core.HolderLookup;

public final class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> ops;

    private RegistryOps(DynamicOps<T> ops) { this.ops = ops; }

    /**
     * The registries argument is ignored, so the registry lookups that Minecraft's RegistryOps
     * offers through it are absent.
     */
    public static <T> RegistryOps<T> create(DynamicOps<T> ops, HolderLookup.Provider registries) { return new RegistryOps<>(ops); }

    @Override public T createString(String value) { return ops.createString(value); }
    @Override public T createInt(int value) { return ops.createInt(value); }
    @Override public T createMap(Map<String, T> map) { return ops.createMap(map); }
    @Override public DataResult<String> getStringValue(T input) { return ops.getStringValue(input); }
    @Override public DataResult<Number> getNumberValue(T input) { return ops.getNumberValue(input); }
    @Override public DataResult<Map<String, T>> getMap(T input) { return ops.getMap(input); }
}
