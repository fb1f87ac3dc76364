// Stand-in for Minecraft's NBT Tag, with the binary format's read and write.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public interface Tag {
    byte getId();
    String getAsString();
    void write(DataOutput out) throws IOException;

    static Tag read(byte type, DataInput in) throws IOException {
        return switch (type) {
            case 3 -> IntTag.valueOf(in.readInt());
            case 8 -> StringTag.valueOf(in.readUTF());
            case 9 -> {
                ListTag l = new ListTag();
                byte t = in.readByte();
                for (int n = in.readInt(); n > 0; n--) l.add(read(t, in));
                yield l;
            }
            case 10 -> {
                CompoundTag c = new CompoundTag();
                for (byte t; (t = in.readByte()) != 0; ) c.put(in.readUTF(), read(t, in));
                yield c;
            }
            default -> throw new IOException("Unknown tag type " + type);
        };
    }
}
