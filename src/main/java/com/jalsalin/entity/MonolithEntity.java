/*
 * Satisfies class_1297 by overriding four members: three are empty, so no setup runs and nothing
 * is read from or written to the class_2487 passed in, and method_18002 returns a new class_2604
 * built from this entity.
 */
package com.jalsalin.entity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2596;
import net.minecraft.class_2604;

/**
 * Monolith. Not a living entity, and it keeps no data.
 */
public class MonolithEntity extends class_1297 {

    public MonolithEntity(class_1299<? extends MonolithEntity> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected void method_5693() {}

    @Override
    protected void method_5749(class_2487 nbt) {}

    @Override
    protected void method_5652(class_2487 nbt) {}

    @Override
    public class_2596 method_18002() {
        return new class_2604(this);
    }
}
