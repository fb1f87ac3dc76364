// Stand-in for Minecraft's ItemStack: an item id and a count, with its codecs.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack("minecraft:air", 0);
    // {"id": "...", "count": n}; OPTIONAL_CODEC also writes EMPTY, as an empty map.
    public static final Codec<ItemStack> CODEC = new StackCodec(false);
    public static final Codec<ItemStack> OPTIONAL_CODEC = new StackCodec(true);

    private final String id;
    private int count;

    public ItemStack(String id, int count) { this.id = id; this.count = count; }

    public boolean isEmpty() { return this == EMPTY || count <= 0 || id.equals("minecraft:air"); }
    public ItemStack copy() { return copyWithCount(count); }
    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(id, count); }
    public int getCount() { return count; }
    /**
     * Fixed at 64, while Minecraft reads the max stack size from the item, so tools give 1 and
     * ender pearls 16.
     */
    public int getMaxStackSize() { return 64; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }
    /**
     * The raw id, not the item's translated name as in Minecraft.
     */
    public Component getHoverName() { return Component.literal(id); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.id.equals(b.id); }
    @Override public String toString() { return count + " " + id; }

    private record StackCodec(boolean optional) implements Codec<ItemStack> {
        @Override
        public <T> DataResult<ItemStack> parse(DynamicOps<T> ops, T input) {
            Map<String, T> map = ops.getMap(input).result().orElse(null);
            if (map == null) return DataResult.error("Not a map");
            if (optional && map.isEmpty()) return DataResult.success(EMPTY);
            ResourceLocation id = map.containsKey("id")
                    ? ops.getStringValue(map.get("id")).result().map(ResourceLocation::tryParse).orElse(null) : null;
            int count = map.containsKey("count") ? ops.getNumberValue(map.get("count")).result().map(Number::intValue).orElse(0) : 1;
            // Any well-formed id is accepted, while Minecraft's codec rejects ids that are not in
            // the item registry.
            if (id == null || id.getPath().equals("air")) return DataResult.error("Invalid item id");
            if (count < 1 || count > 99) return DataResult.error("Invalid count " + count);
            return DataResult.success(new ItemStack(id.toString(), count));
        }

        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemStack stack) {
            if (stack.isEmpty()) return optional ? DataResult.success(ops.createMap(Map.of())) : DataResult.error("Empty stack");
            Map<String, T> map = new LinkedHashMap<>();
            map.put("id", ops.createString(stack.id));
            map.put("count", ops.createInt(stack.count));
            return DataResult.success(ops.createMap(map));
        }
    }
}
