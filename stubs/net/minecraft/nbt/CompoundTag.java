// Stand-in for Minecraft's CompoundTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class CompoundTag implements Tag {
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public void put(String key, Tag tag) { tags.put(key, tag); }
    public void putString(String key, String value) { tags.put(key, StringTag.valueOf(value)); }
    public Tag get(String key) { return tags.get(key); }
    public Set<String> getAllKeys() { return tags.keySet(); }
    public String getString(String key) { return tags.get(key) instanceof StringTag s ? s.getAsString() : ""; }

    // Only the list's tags of the given type (8 string, 10 compound).
    public ListTag getList(String key, int type) {
        ListTag out = new ListTag();
        // A fresh filtered list comes back; the real method returns the stored list, or an empty
        // one on a type mismatch.
        if (tags.get(key) instanceof ListTag l) for (Tag t : l) if (t.getId() == type) out.add(t);
        return out;
    }

    @Override public byte getId() { return TAG_COMPOUND; }
    @Override public String getAsString() { return tags.toString(); }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Tag> e : tags.entrySet()) {
            out.writeByte(e.getValue().getId());
            out.writeUTF(e.getKey());
            e.getValue().write(out);
        }
        out.writeByte(TAG_END);
    }
}
