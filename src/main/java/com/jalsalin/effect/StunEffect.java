/*
 * Harmful-category status effect with no behaviour beyond its category and color.
 */
package com.jalsalin.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

public class StunEffect extends class_1291 {
    public StunEffect() {
        super(class_4081.field_18272, 0x808080); // серый цвет
    }
}
