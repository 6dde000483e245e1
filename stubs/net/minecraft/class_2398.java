// Stand-in for ParticleTypes.
package net.minecraft;

public class class_2398 {
    public static final class_2400 field_17741 = new class_2400(), field_22247 = new class_2400();
}
