// Stand-in for PacketByteBuf.
package net.minecraft;

import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

@SuppressWarnings("deprecation")
public class class_2540 extends DuplicatedByteBuf {
    public class_2540(ByteBuf buf) { super(buf); }

    public class_2540 method_10797(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    /**
     * No length limit here; the game's buffer throws past 32767 characters.
     */
    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        int n = bytes.length;
        for (; n > 0x7F; n >>>= 7) writeByte(n & 0x7F | 0x80);
        writeByte(n);
        writeBytes(bytes);
        return this;
    }
}
