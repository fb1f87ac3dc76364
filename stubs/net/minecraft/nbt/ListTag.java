// Stand-in for Minecraft's ListTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Accepts mixed tag types; Minecraft's ListTag rejects them.
 */
public class ListTag extends ArrayList<Tag> implements Tag {
    @Override public byte getId() { return TAG_LIST; }
    @Override public String getAsString() { return toString(); }

    @Override
    public void write(DataOutput out) throws IOException {
        out.writeByte(isEmpty() ? TAG_END : get(0).getId());
        out.writeInt(size());
        for (Tag t : this) t.write(out);
    }
}
