// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Map;
import net.minecraft.*;

public class ServerPlayNetworking {
    public static void send(class_3222 player, class_2960 channel, class_2540 buf) {
        // Stores channel and bytes on the player; Fabric API sends a packet instead.
        player.packets.add(Map.entry(channel, io.netty.buffer.ByteBufUtil.getBytes(buf)));
    }
}
