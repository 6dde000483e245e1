// Stand-in for WitherSkullEntity.
package net.minecraft;

public class class_1687 extends class_1297 {
    boolean charged;

    public class_1687(class_1937 world, class_1309 owner, double dx, double dy, double dz) { super(null, world); }

    public void method_7502(boolean c) { charged = c; }
}
