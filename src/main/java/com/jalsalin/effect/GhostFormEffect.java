/*
 * Beneficial-category effect with color 0x00FF88 and no behaviour of its own.
 */
package com.jalsalin.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * GhostForm effect.
 */
public class GhostFormEffect extends class_1291 {
    public GhostFormEffect() {
        super(class_4081.field_18273, 0x00FF88);
    }
}
