// Stand-in for WitherSkullEntity.
package net.minecraft;

public class class_1687 extends class_1297 {
    boolean charged;

    /**
     * Drops owner and direction; Minecraft sets both.
     */
    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) { super(null, world); }

    public void method_7502(boolean c) { charged = c; }
    protected void method_5693() {}
    protected void method_5749(class_2487 nbt) {}
    protected void method_5652(class_2487 nbt) {}
    public class_2596 method_18002() { return new class_2604(this); }
}
