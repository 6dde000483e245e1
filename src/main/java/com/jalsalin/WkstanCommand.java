/*
 * Implements the /wkstan command, which finds the nearest living entity within 10 blocks, turns
 * the player to face it and fires a HomingSkull from eye level. findNearestMob and lookAt are
 * package-visible helpers; launchHomingSkull creates, aims and spawns the skull and plays the
 * shoot sound. HomingSkull holds its target for life and, on the server, steers toward it each
 * tick after the fifth one, dealing damage and DEATH_STUN_EFFECT when close enough, and is
 * discarded on a hit or after 60 ticks.
 */
package com.jalsalin;

import com.mojang.brigadier.CommandDispatcher;
import com.jalsalin.entity.MiniSkeletonEntity;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1687;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * /wkstan — спелл Wkstan.
 * Летящий череп, наводящийся на ближайшего моба (до 10 блоков).
 * Игрок поворачивается к цели, череп вылетает от уровня глаз.
 */
public class WkstanCommand {

    /**
     * Only sources that pass the method_9259(2) check may run the command.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("wkstan")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    // With nothing found the command returns 0 and the player is neither turned
                    // nor shoots.
                    class_1309 target = findNearestMob(player, 10.0);
                    if (target == null) return 0;

                    lookAt(player, target);
                    launchHomingSkull(player, target);
                    return 1;
                }));
    }

    /**
     * Returns the entity with the smallest method_5858 value to the player, or null when the
     * filtered list is empty.
     */
    static class_1309 findNearestMob(class_3222 player, double radius) {
        class_243 pos = player.method_19538();
        // The search box is a cube, not a sphere, so with radius 10 an entity near a corner can be
        // up to about 17.3 blocks away and still be picked.
        class_238 box = new class_238(pos.field_1352 - radius, pos.field_1351 - radius, pos.field_1350 - radius,
                          pos.field_1352 + radius, pos.field_1351 + radius, pos.field_1350 + radius);

        List<class_1309> entities = player.method_37908().method_8390(
                class_1309.class, box, e -> e != player && !(e instanceof MiniSkeletonEntity) && e.method_5805());

        class_1309 nearest = null;
        double nearestDist = Double.MAX_VALUE;
        for (class_1309 e : entities) {
            double d = e.method_5858(player);
            // Strict less-than keeps the first entity found when two are at the same distance.
            if (d < nearestDist) {
                nearestDist = d;
                nearest = e;
            }
        }
        return nearest;
    }

    /**
     * Aims from the player's eye point to the vertical middle of the target, computing yaw and
     * pitch in degrees.
     */
    static void lookAt(class_3222 player, class_1309 target) {
        class_243 eyePos = player.method_19538().method_1031(0, player.method_5751(), 0);
        class_243 targetCenter = target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0);

        class_243 diff = targetCenter.method_1020(eyePos);
        double dx = diff.field_1352;
        double dz = diff.field_1350;
        double dy = diff.field_1351;
        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // Yaw comes from atan2(-dx, dz): a target straight along +x (dx 1, dz 0) gives -90, one
        // along +z gives 0.
        double targetYaw = Math.toDegrees(Math.atan2(-dx, dz));
        // Pitch is negated, so a target above the eyes looks upward with negative pitch, for
        // example dy 1 at horizontal distance 1 gives -45.
        double targetPitch = Math.toDegrees(-Math.atan2(dy, horizontalDist));

        player.method_36456((float) targetYaw);
        player.method_36457((float) targetPitch);
        // field_6241 gets the same yaw so it agrees with the rotation just set.
        player.field_6241 = (float) targetYaw;
    }

    private static void launchHomingSkull(class_3222 player, class_1309 target) {
        class_3218 level = player.method_51469();

        // Same eye point that lookAt aims from, so the skull starts on the line the player is
        // facing.
        class_243 startPos = player.method_19538().method_1031(0, player.method_5751(), 0);

        HomingSkull skull = new HomingSkull(level, player, target);
        skull.method_5814(startPos.field_1352, startPos.field_1351, startPos.field_1350);

        // Запускаем в направлении цели
        class_243 dir = target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0).method_1020(startPos).method_1029();
        // Initial speed is 0.4 straight at the target's middle; homing only starts after 5 ticks.
        skull.method_18799(dir.method_1021(0.4));
        skull.method_5803(true);

        level.method_8649(skull);

        // Shoot sound plays at the player's position, not the skull's.
        level.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                ReincarnationMod.WKSTAN_SHOOT_SOUND, class_3419.field_15248, 1.0f, 1.0f);
    }

    /**
     * Наводящийся череп.
     * Летит прямо на цель, наводится через 5 тиков.
     * При попадании наносит 3 единицы урона и накладывает предсмертное оглушение на 4 сек.
     */
    public static class HomingSkull extends class_1687 {

        /**
         * Set once in the constructor; if the target dies the skull stops homing and keeps flying
         * on its last velocity.
         */
        private final class_1309 target;
        private int ticks = 0;

        /**
         * The zero velocity passed up is replaced by launchHomingSkull right after construction.
         */
        public HomingSkull(class_3218 world, class_1309 owner, class_1309 target) {
            super(world, owner, 0.0, 0.0, 0.0);
            this.target = target;
            method_5803(true);
            method_7502(false);
        }

        @Override
        public void method_5773() {
            super.method_5773();

            // Всегда без гравитации и без заряда
            method_5875(true);
            // Both calls are repeated every tick after super.method_5773(), so the values hold
            // whatever the superclass tick changed.
            method_7502(false);

            ticks++;

            // Homing, hit checks and effects run only in this branch, when field_9236 is false and
            // the target is non-null and passes method_5805.
            if (!this.method_37908().field_9236 && target != null && target.method_5805()) {
                // Наводимся после 5 тиков
                if (ticks > 5) {
                    class_243 toTarget = target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0)
                            .method_1020(method_19538()).method_1029();

                    // Плавно наводимся — чем дольше летит, тем быстрее
                    double speed = 0.3 + (ticks / 60.0) * 1.2;
                    // The cap only matters at tick 61, where 1.52 is cut to 1.5 just before the
                    // lifetime check discards the skull.
                    if (speed > 1.5) speed = 1.5;

                    // Adds 15% of the gap between the target direction and the current direction,
                    // so the skull turns gradually instead of snapping; the result is then
                    // renormalized to the new speed.
                    class_243 newVel = method_18798().method_1019(toTarget.method_1020(method_18798().method_1029()).method_1021(0.15));
                    method_18799(newVel.method_1029().method_1021(speed));

                    // Попадание
                    if (this.method_5858(target) < 2.0) {
                        // Deals 3 damage, then DEATH_STUN_EFFECT for 80 ticks at amplifier 0.
                        target.method_5643(target.method_48923().method_48831(), 3.0f);
                        target.method_6092(new class_1293(
                                ReincarnationMod.DEATH_STUN_EFFECT, 80, 0, false, false, true));

                        // Звук + визуал
                        class_3218 serverLevel = (class_3218) this.method_37908();
                        serverLevel.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                                ReincarnationMod.WKSTAN_HIT_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                        // 20 then 15 particles are spread ±0.75 blocks horizontally and 0 to 2
                        // blocks up from the target's position.
                        for (int i = 0; i < 20; i++) {
                            double px = target.method_23317() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                            double py = target.method_23318() + this.method_37908().field_9229.method_43058() * 2.0;
                            double pz = target.method_23321() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                            serverLevel.method_14199(class_2398.field_17741, px, py, pz, 1, 0, 0.05, 0, 0.02);
                        }
                        for (int i = 0; i < 15; i++) {
                            double px = target.method_23317() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                            double py = target.method_23318() + this.method_37908().field_9229.method_43058() * 2.0;
                            double pz = target.method_23321() + (this.method_37908().field_9229.method_43058() - 0.5) * 1.5;
                            serverLevel.method_14199(class_2398.field_22247, px, py, pz, 1, 0, 0.05, 0, 0.02);
                        }

                        // Discarding right after the hit means each skull damages its target at
                        // most once through this branch.
                        this.method_31472();
                    }
                }
            }

            // Самоуничтожение через 3 секунды
            if (ticks > 60) {
                // The lifetime limit applies whether or not the skull is still homing.
                this.method_31472();
            }
        }
    }
}
