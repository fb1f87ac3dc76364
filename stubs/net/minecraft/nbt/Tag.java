// Stand-in for Minecraft's NBT Tag, with the binary format's read and write.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte TAG_END = 0, TAG_INT = 3, TAG_STRING = 8, TAG_LIST = 9, TAG_COMPOUND = 10;

    byte getId();
    String getAsString();
    void write(DataOutput out) throws IOException;

    /**
     * Has no depth or size limit, unlike Minecraft's reader, and reads only int, string, list and
     * compound types.
     */
    static Tag read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case TAG_INT -> IntTag.valueOf(in.readInt());
            case TAG_STRING -> StringTag.valueOf(in.readUTF());
            case TAG_LIST -> {
                ListTag l = new ListTag();
                byte t = in.readByte();
                for (int n = in.readInt(); n > 0; n--) l.add(read(t, in));
                yield l;
            }
            case TAG_COMPOUND -> {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = in.readByte()) != TAG_END; ) c.put(in.readUTF(), read(t, in));
                yield c;
            }
            default -> throw new IOException("Unknown tag type " + type);
        };
    }
}
