package com.jalsalin.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * GhostActive effect. Defines no tick behaviour, only a category and a colour.
 */
public class GhostActiveEffect extends class_1291 {
    public GhostActiveEffect() {
        super(class_4081.field_18271, 0x6A0DAD);
    }
}
