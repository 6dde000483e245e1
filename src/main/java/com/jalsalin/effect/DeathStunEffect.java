/*
 * Harmful effect that, every 20 ticks, deals 1 damage, removes the field_5920 effect and reapplies
 * the field_5909 effect when it is missing.
 */
package com.jalsalin.effect;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Предсмертное оглушение.
 * Урон раз в секунду и замедление.
 */
public class DeathStunEffect extends class_1291 {

    public DeathStunEffect() {
        super(class_4081.field_18272, 0x8B0000); // тёмно-красный
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        // An entity that fails method_5805 gets no damage or effect changes.
        if (!entity.method_5805()) return;

        entity.method_5643(entity.method_48923().method_48831(), 1.0F);

        if (entity.method_6059(class_1294.field_5920)) {
            entity.method_6016(class_1294.field_5920);
        }

        // Поддерживаем замедление
        if (!entity.method_6059(class_1294.field_5909)) {
            // Added only when absent, so an existing field_5909 effect keeps its own duration and
            // amplifier.
            entity.method_6092(new class_1293(
                    class_1294.field_5909, 80, 1, false, false, true));
        }
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Runs method_5572 only when the remaining duration is a multiple of 20 ticks.
        return duration % 20 == 0; // раз в секунду
    }
}
