// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

public final class IntTag implements Tag {
    private final int value;

    private IntTag(int value) { this.value = value; }

    /**
     * Always a new instance; the real one caches small values.
     */
    public static IntTag valueOf(int value) { return new IntTag(value); }

    public int getAsInt() { return value; }
    @Override public byte getId() { return TAG_INT; }
    @Override public String getAsString() { return String.valueOf(value); }
    @Override public void write(DataOutput out) throws IOException { out.writeInt(value); }
}
