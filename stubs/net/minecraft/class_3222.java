// Stand-in for ServerPlayerEntity.
package net.minecraft;

import java.util.*;

public class class_3222 extends class_1657 {
    public final List<Map.Entry<class_2960, byte[]>> packets = new ArrayList<>();

    public class_3222(class_3218 world) { super(new class_1299<>(null, class_4048.method_18385(0.6f, 1.8f)), world); }

    public class_3218 method_51469() { return (class_3218) world; }
    /**
     * Fixed; the game's eye height changes with pose.
     */
    public float method_5751() { return 1.62f; }
}
