// Stand-in for World.
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public boolean field_9236;
    public final class_5819 field_9229 = new class_5819();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    final MinecraftServer server;

    public class_1937(MinecraftServer server) { this.server = server; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        return entities.stream().filter(e -> type.isInstance(e) && box.contains(e.pos)).map(type::cast).filter(predicate).toList();
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only logs id and position; Minecraft's server world sends the sound to nearby players.
        sounds.add(String.format("%s at %.2f %.2f %.2f", sound.id(), x, y, z));
    }

    public void tick() {
        for (class_1297 e : new ArrayList<>(entities)) if (entities.contains(e)) e.method_5773();
    }
}
