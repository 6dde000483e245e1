/*
 * JUnit tests that run the four commands through the server's dispatcher and check the effects,
 * health, sounds, packets and entities they leave. JUnit makes a new instance for each test, so
 * server, world and player start fresh each time. Tests reach entities by list position: index 0
 * is already taken before a test adds anything, and later entities follow in creation order. The
 * run helper uses the server's own source, mob summons a zombie at y 64, and add applies amplifier
 * 0.
 */
package com.jalsalin;

import static com.jalsalin.ReincarnationMod.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalsalin.entity.MiniSkeletonEntity;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

class ReincarnationModTest {
    final MinecraftServer server = new MinecraftServer(4);
    final class_3218 world = server.world;
    final class_3222 player = server.player;

    /**
     * Needed because field initializers that throw checked exceptions are allowed only when every
     * constructor declares them.
     */
    ReincarnationModTest() throws Exception {}

    int run(String command) throws CommandSyntaxException { return server.dispatcher.execute(command, server.source); }
    class_1309 mob(double x, double z) { return (class_1309) server.summon("minecraft:zombie", x, 64, z); }
    void add(class_1309 entity, class_1291 effect, int ticks) { entity.method_6092(new class_1293(effect, ticks, 0, false, false, true)); }
    void tick(int n) { for (int i = 0; i < n; i++) world.tick(); }

    @Test
    void loadingRegistersEverything() {
        // Each of the four effects must be the very object the effect registry returns for MOD_ID
        // and its path.
        Map.of("stun", STUN_EFFECT, "death_stun", DEATH_STUN_EFFECT, "ghost_form", GHOST_FORM, "ghost_active", GHOST_ACTIVE)
                .forEach((path, effect) -> assertSame(effect, class_7923.field_41174.get(new class_2960(MOD_ID, path))));
        var registries = List.of(class_7923.field_41172, class_7923.field_41177);
        // Exactly 4 ids under MOD_ID in class_7923.field_41172 and 2 in class_7923.field_41177, so
        // an extra or missing registration fails.
        assertEquals(List.of(4L, 2L), registries.stream().map(r -> r.keySet().stream().filter(id -> id.namespace().equals(MOD_ID)).count()).toList());
        class_7923.field_41172.forEach((id, sound) -> assertEquals(id, sound.id()));
        for (String c : List.of("reincarnation", "miniskeleton", "wkstan", "wkvampirik")) {
            // With no player, each command must get as far as the player lookup and fail with its
            // "A player" message; a command that was never registered would fail with "Unknown
            // command" instead.
            assertTrue(assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute(c, new class_2168(null, 4))).getMessage().startsWith("A player"));
        }
    }

    @Test
    void wkstanSkullHomesOntoNearestMob() throws Exception {
        class_1309 mob = mob(4, 3);
        mob(8, 8);
        assertEquals(1, run("wkstan"));
        assertEquals(-53.13, player.yaw, 0.01);
        assertEquals(7.35, player.pitch, 0.01);
        class_1297 skull = world.entities.get(3);
        assertInstanceOf(WkstanCommand.HomingSkull.class, skull);
        while (skull.method_5805()) world.tick();
        // Zombies start at 20 here, so the hit must take 3.
        assertEquals(17, mob.method_6032());
        assertEquals("[reincarnation:death_stun 80]", mob.method_6026().toString());
        assertEquals(List.of("reincarnation:wkstan_shoot", "reincarnation:wkstan_hit"), world.sounds.stream().map(s -> s.split(" ")[0]).toList());
    }

    @Test
    void spellsNeedLivingMobInRangeAndPermission() throws Exception {
        // Three targets are ruled out: a zombie at x 11, beyond the radius 10.0; a zombie at
        // health 0; and the mini skeleton, nearest at about 1.41, which must not count.
        mob(11, 0);
        mob(2, 0).method_6033(0);
        server.summon("reincarnation:mini_skeleton", 1, 64, 1);
        player.method_6033(10);
        assertEquals(0, run("wkstan") + run("wkvampirik"));
        assertEquals(4, world.entities.size());
        assertEquals(10, player.method_6032());
        assertThrows(CommandSyntaxException.class, () -> server.dispatcher.execute("wkstan", new class_2168(player, 1)));
    }

    @Test
    void deathStunPulsesEverySecond() {
        class_1309 mob = mob(4, 3);
        add(mob, class_1294.field_5920, 200);
        add(mob, DEATH_STUN_EFFECT, 80);
        // One pulse per 20 ticks: health goes from 20 to 19 and death_stun from 80 to 60; wither,
        // added first, must be gone, and slowness must be present with 61 ticks left.
        tick(20);
        assertEquals(19, mob.method_6032());
        assertEquals("[reincarnation:death_stun 60, minecraft:slowness 61]", mob.method_6026().toString());
        tick(20);
        assertEquals(18, mob.method_6032());
    }

    @Test
    void ghostEffectsLastUntilDisconnect() throws Exception {
        run("reincarnation");
        add(player, class_1294.field_5909, 100);
        // Removing a ghost effect from outside is refused, while slowness still comes off
        // normally.
        assertFalse(player.method_6016(GHOST_FORM));
        assertTrue(player.method_6016(class_1294.field_5909));
        add(player, class_1294.field_5909, 100);
        tick(10);
        // Clearing reports true because slowness was present, yet both ghost effects stay, down 10
        // ticks to 590.
        assertTrue(player.method_6012());
        assertEquals("[reincarnation:ghost_form 590, reincarnation:ghost_active 590]", player.method_6026().toString());
        server.disconnect();
        assertTrue(player.method_6026().isEmpty());
    }

    @Test
    void reincarnationTellsEveryPlayer() throws Exception {
        class_3222 other = new class_3222(world);
        server.method_3760().method_14571().add(other);
        assertEquals(1, run("reincarnation"));
        assertEquals("[reincarnation:ghost_form 600, reincarnation:ghost_active 600]", player.method_6026().toString());
        assertTrue(world.sounds.get(0).startsWith("reincarnation:ghost_activate"));
        for (class_3222 p : List.of(player, other)) {
            assertEquals(List.of(ANIMATION_SYNC), p.packets.stream().map(Map.Entry::getKey).toList());
            ByteBuf buf = Unpooled.wrappedBuffer(p.packets.get(0).getValue());
            assertEquals(player.method_5667(), new UUID(buf.readLong(), buf.readLong()));
            assertEquals(player.method_5628(), buf.readInt());
            // The payload is read back in order: the caster's UUID as two longs, its entity id as
            // an int, then a length of 5 before the five bytes of ghost.
            assertEquals("\5ghost", buf.toString(StandardCharsets.UTF_8));
        }
    }

    @Test
    void miniskeletonStandsAtCaster() throws Exception {
        player.method_5814(5, 70, -2);
        assertEquals(1, run("miniskeleton"));
        MiniSkeletonEntity skeleton = (MiniSkeletonEntity) world.entities.get(1);
        assertEquals(0, skeleton.method_5858(player));
        assertEquals(10, skeleton.method_6063());
    }

    @Test
    void wkvampirikDrainsNearestMob() throws Exception {
        class_1309 mob = mob(4, 3);
        player.method_6033(10);
        assertEquals(1, run("wkvampirik"));
        // Drain of 4 each way: zombie 20 to 16, caster 10 to 14.
        assertEquals(16, mob.method_6032());
        assertEquals(14, player.method_6032());
    }
}
