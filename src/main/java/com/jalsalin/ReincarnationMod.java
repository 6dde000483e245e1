/*
 * Entry point of the "reincarnation" mod. Its static fields build four status effects, four sound
 * events and two entity types when the class loads; the entity types are registered right there in
 * their initializers. onInitialize then registers the effects and sounds under ids in the MOD_ID
 * namespace, registers the mini skeleton's default attributes, hooks four commands into the
 * command registration event and installs GhostDisconnectHandler. sendAnimationToAll is a shared
 * helper that sends an animation name for one player to everyone on that player's server over the
 * ANIMATION_SYNC channel.
 */
package com.jalsalin;

import com.jalsalin.effect.DeathStunEffect;
import com.jalsalin.effect.GhostActiveEffect;
import com.jalsalin.effect.GhostFormEffect;
import com.jalsalin.effect.StunEffect;
import com.jalsalin.entity.MiniSkeletonEntity;
import com.jalsalin.entity.MonolithEntity;
import com.jalsalin.util.GhostDisconnectHandler;

import io.netty.buffer.Unpooled;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1291;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_7923;

public class ReincarnationMod implements ModInitializer {

    public static final String MOD_ID = "reincarnation";
    /**
     * Channel id for the packet built in sendAnimationToAll; a receiver has to listen on this same
     * id.
     */
    public static final class_2960 ANIMATION_SYNC = new class_2960(MOD_ID, "animation_sync");

    // ── Эффект оглушения ──
    public static final class_1291 STUN_EFFECT = new StunEffect();
    // ── Предсмертное оглушение ──
    public static final class_1291 DEATH_STUN_EFFECT = new DeathStunEffect();
    // ── Исчезновение ──
    public static final class_1291 GHOST_FORM = new GhostFormEffect();
    // ── Скрытая сила ──
    public static final class_1291 GHOST_ACTIVE = new GhostActiveEffect();

    // ── Звуковое событие при воскрешении ──
    public static final class_3414 RESURRECT_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "resurrect"));
    /**
     * Each sound event is made from an id, and onInitialize registers it under an id with the same
     * path string, for example "ghost_activate" here and there.
     */
    public static final class_3414 GHOST_ACTIVATE_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "ghost_activate"));
    // ── Звуки Wkstan ──
    public static final class_3414 WKSTAN_SHOOT_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "wkstan_shoot"));
    /**
     * WKSTAN_SHOOT_SOUND plays when WkstanCommand launches a skull, and WKSTAN_HIT_SOUND plays
     * when the skull hits its target.
     */
    public static final class_3414 WKSTAN_HIT_SOUND = class_3414.method_47908(new class_2960(MOD_ID, "wkstan_hit"));

    // ── Монолит ──
    public static final class_1299<MonolithEntity> MONOLITH = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "monolith"),
            FabricEntityTypeBuilder.create(class_1311.field_17715, MonolithEntity::new)
                    .dimensions(class_4048.method_18385(1.0f, 2.0f))
                    .trackRangeChunks(64)
                    .trackedUpdateRate(20)
                    .build()
    );

    // ── Мини-скелет ──
    public static final class_1299<MiniSkeletonEntity> MINI_SKELETON = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960(MOD_ID, "mini_skeleton"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, MiniSkeletonEntity::new)
                    .dimensions(class_4048.method_18385(0.45f, 1.3f))
                    .trackRangeChunks(10)
                    .trackedUpdateRate(3)
                    .build()
    );

    /**
     * MINI_SKELETON already exists here because its static initializer ran when the class loaded,
     * so its attributes can be registered without further ordering.
     */
    @Override
    public void onInitialize() {
        // Регистрируем эффекты и звуки
        class_2378.method_10230(class_7923.field_41174,
                new class_2960(MOD_ID, "ghost_active"), GHOST_ACTIVE);
        // Registration alternates between effects and sounds; the order among them carries no
        // meaning, but every id must stay unique within its registry.
        class_2378.method_10230(class_7923.field_41172,
                new class_2960(MOD_ID, "ghost_activate"), GHOST_ACTIVATE_SOUND);
        class_2378.method_10230(class_7923.field_41174,
                new class_2960(MOD_ID, "stun"), STUN_EFFECT);
        class_2378.method_10230(class_7923.field_41174,
                new class_2960(MOD_ID, "death_stun"), DEATH_STUN_EFFECT);
        class_2378.method_10230(class_7923.field_41172,
                new class_2960(MOD_ID, "resurrect"), RESURRECT_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                new class_2960(MOD_ID, "wkstan_shoot"), WKSTAN_SHOOT_SOUND);
        class_2378.method_10230(class_7923.field_41172,
                new class_2960(MOD_ID, "wkstan_hit"), WKSTAN_HIT_SOUND);
        class_2378.method_10230(class_7923.field_41174,
                new class_2960(MOD_ID, "ghost_form"), GHOST_FORM);

        // Регистрация атрибутов мини-скелета
        FabricDefaultAttributeRegistry.register(MINI_SKELETON, MiniSkeletonEntity.createAttributes());

        // Команды
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Runs every time the event fires, adding each command to the dispatcher it is given.
            ReincarnationCommand.register(dispatcher);
            MiniskeletonCommand.register(dispatcher);
            WkstanCommand.register(dispatcher);
            WkvampirikCommand.register(dispatcher);
        });

        // Обработчик выхода игрока с сервера
        GhostDisconnectHandler.register();
    }

    // ── Utility: send animation to all players ──
    public static void sendAnimationToAll(class_3222 target, String animationName) {
        // Packet layout is the target's method_5667 value, then its method_5628 int, then the
        // animation name string; a reader must consume the fields in exactly this order.
        class_2540 buf = new class_2540(Unpooled.buffer());
        buf.method_10797(target.method_5667());
        buf.writeInt(target.method_5628());
        buf.method_10814(animationName);

        // The list covers every player on the target's server, the target included.
        for (class_3222 p : target.method_5682().method_3760().method_14571()) {
            ServerPlayNetworking.send(p, ANIMATION_SYNC, buf);
        }
    }
}
