// Stand-in for Entity.
package net.minecraft;

import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public abstract class class_1297 {
    private static int lastId;
    final class_1299<?> type;
    final class_1937 world;
    final int id = ++lastId;
    final UUID uuid = UUID.randomUUID();
    class_243 pos = new class_243(0, 0, 0), velocity = pos;
    public float yaw, pitch;
    boolean removed, silent, noGravity;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    public class_243 method_19538() { return pos; }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18799(class_243 v) { velocity = v; }
    public void method_5803(boolean s) { silent = s; }
    public void method_5875(boolean g) { noGravity = g; }
    /**
     * Moves by velocity; Minecraft's base entity tick does not move the entity.
     */
    public void method_5773() { pos = pos.method_1019(velocity); }
    public void method_31472() { removed = true; world.entities.remove(this); }
    public boolean method_5805() { return !removed; }
    public class_1937 method_37908() { return world; }
    public MinecraftServer method_5682() { return world.server; }
    public int method_5628() { return id; }
    public UUID method_5667() { return uuid; }
    public double method_5858(class_1297 e) { return pos.method_1020(e.pos).lengthSquared(); }
    public float method_5751() { return method_17682() * 0.85f; }
    public float method_17682() { return type.dimensions.height(); }
    public void method_36456(float y) { yaw = y; }
    public void method_36457(float p) { pitch = p; }
    public boolean method_5643(class_1282 source, float amount) { return false; }
    public class_8109 method_48923() { return new class_8109(); }
    public String toString() { return String.format("%d %s %.2f %.2f %.2f yaw %.1f pitch %.1f", id, getClass().getSimpleName(), pos.field_1352, pos.field_1351, pos.field_1350, yaw, pitch); }
    protected abstract void method_5693();
    protected abstract void method_5749(class_2487 nbt);
    protected abstract void method_5652(class_2487 nbt);
    public abstract class_2596 method_18002();
}
