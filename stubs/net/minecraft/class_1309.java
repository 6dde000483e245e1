// Stand-in for LivingEntity.
package net.minecraft;

import java.util.*;

public class class_1309 extends class_1297 {
    public float field_6241;
    final Map<class_1291, class_1293> effects = new LinkedHashMap<>();
    float health;

    public class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        health = method_6063();
    }

    public boolean method_6059(class_1291 effect) { return effects.containsKey(effect); }
    public class_1293 method_6112(class_1291 effect) { return effects.get(effect); }
    public boolean method_6092(class_1293 instance) { effects.put(instance.type, instance); return true; }
    public boolean method_6016(class_1291 effect) { return effects.remove(effect) != null; }
    public Collection<class_1293> method_6026() { return effects.values(); }
    public float method_6032() { return health; }
    public void method_6033(float h) { health = Math.max(0, Math.min(h, method_6063())); }
    public float method_6063() { return type.attributes.getOrDefault(class_5134.field_23716, 20.0).floatValue(); }
    public void method_6025(float amount) { if (health > 0) method_6033(health + amount); }
    public boolean method_5805() { return super.method_5805() && health > 0; }
    public String toString() { return super.toString() + " health " + health + " " + effects.values(); }

    /**
     * Just empties the map; Minecraft also runs each effect's removal hooks.
     */
    public boolean method_6012() {
        boolean any = !effects.isEmpty();
        effects.clear();
        return any;
    }

    /**
     * Subtracts the amount at once; Minecraft's damage also weighs armor, resistance and hurt
     * cooldown.
     */
    public boolean method_5643(class_1282 source, float amount) {
        if (health <= 0) return false;
        method_6033(health - amount);
        return true;
    }

    public void method_5773() {
        for (class_1293 e : new ArrayList<>(effects.values())) {
            if (e.type.method_5552(e.duration, e.amplifier)) e.type.method_5572(this, e.amplifier);
            if (--e.duration <= 0) effects.remove(e.type, e);
        }
        super.method_5773();
    }

    protected void method_5693() {}
    protected void method_5749(class_2487 nbt) {}
    protected void method_5652(class_2487 nbt) {}
    public class_2596 method_18002() { return new class_2604(this); }
}
