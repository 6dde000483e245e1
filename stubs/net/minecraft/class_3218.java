// Stand-in for ServerWorld.
package net.minecraft;

public class class_3218 extends class_1937 {
    public int particles;

    public class_3218(net.minecraft.server.MinecraftServer server) { super(server); }

    /**
     * Only tallies count; the game returns players reached.
     */
    public int method_14199(class_2394 type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { particles += count; return count; }
}
