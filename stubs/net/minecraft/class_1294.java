// Stand-in for StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_1291 field_5920 = register("wither"), field_5909 = register("slowness");

    private static class_1291 register(String id) {
        // Every colour here is 0.
        return class_2378.method_10230(class_7923.field_41174, new class_2960("minecraft", id), new class_1291(class_4081.field_18272, 0));
    }
}
