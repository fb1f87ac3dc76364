// Stand-in for Minecraft's FriendlyByteBuf: writes into, or reads from, a byte array.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public FriendlyByteBuf() { in = null; }
    public FriendlyByteBuf(byte[] data) { in = new DataInputStream(new ByteArrayInputStream(data)); }

    public byte[] array() { return bytes.toByteArray(); }

    public FriendlyByteBuf writeNbt(Tag tag) {
        try {
            out.writeByte(tag.getId());
            tag.write(out);
        } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public CompoundTag readNbt() {
        // A leading end byte throws here, while Minecraft's readNbt returns null for it.
        try { return (CompoundTag) Tag.read(in.readByte(), in); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public FriendlyByteBuf writeUtf(String s) {
        // Uses Java's writeUTF with its two-byte length, not Minecraft's VarInt-prefixed UTF-8
        // string.
        try { out.writeUTF(s); } catch (IOException e) { throw new UncheckedIOException(e); }
        return this;
    }

    public String readUtf() {
        try { return in.readUTF(); } catch (IOException e) { throw new UncheckedIOException(e); }
    }
}
