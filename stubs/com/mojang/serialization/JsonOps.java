// Stand-in for DataFixerUpper's JsonOps, over Gson.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * Only these few conversions exist here; the real JsonOps implements all of DynamicOps, including
 * lists, booleans and other number types.
 */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    @Override public JsonElement createString(String value) { return new JsonPrimitive(value); }
    @Override public JsonElement createInt(int value) { return new JsonPrimitive(value); }

    @Override
    public JsonElement createMap(Map<String, JsonElement> map) {
        JsonObject o = new JsonObject();
        map.forEach(o::add);
        return o;
    }

    @Override
    public DataResult<String> getStringValue(JsonElement e) {
        return e instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error("Not a string: " + e);
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement e) {
        return e instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error("Not a number: " + e);
    }

    @Override
    public DataResult<Map<String, JsonElement>> getMap(JsonElement e) {
        return e instanceof JsonObject o ? DataResult.success(o.asMap()) : DataResult.error("Not a map: " + e);
    }
}
