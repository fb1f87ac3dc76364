// Stand-in for DataFixerUpper's DynamicOps, reduced to what ItemStack's codec reads and writes.
package com.mojang.serialization;

import java.util.Map;

public interface DynamicOps<T> {
    T createString(String value);
    T createInt(int value);
    T createMap(Map<String, T> map);
    DataResult<String> getStringValue(T input);
    DataResult<Number> getNumberValue(T input);
    DataResult<Map<String, T>> getMap(T input);
}
