// Stand-in for StatusEffectInstance.
package net.minecraft;

public class class_1293 {
    final class_1291 type;
    final int amplifier;
    int duration;

    public class_1293(class_1291 type, int duration, int amplifier, boolean ambient, boolean particles, boolean icon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public int method_5584() { return duration; }
    public class_1291 method_5579() { return type; }
    /**
     * Prints id and duration; Minecraft prints the translation key and more.
     */
    public String toString() { return class_7923.field_41174.idOf(type) + " " + duration; }
}
