// Stand-in for EntitySpawnS2CPacket.
package net.minecraft;

public class class_2604 implements class_2596 {
    public class_2604(class_1297 entity) {}
}
