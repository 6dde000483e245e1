/*
 * Registers /miniskeleton for sources at permission level 2 or more; the handler creates a
 * MINI_SKELETON in the caster's world, sets it to the caster's coordinates, adds it to that world
 * and returns 1.
 */
package com.jalsalin;

import com.mojang.brigadier.CommandDispatcher;
import com.jalsalin.entity.MiniSkeletonEntity;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

/**
 * /miniskeleton — a mini skeleton at the caster's feet.
 */
public class MiniskeletonCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("miniskeleton")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    // Throws a syntax exception when the source has no player, so nothing is
                    // spawned.
                    class_3222 player = ctx.getSource().method_9207();
                    MiniSkeletonEntity skeleton = ReincarnationMod.MINI_SKELETON.method_5883(player.method_37908());
                    skeleton.method_5814(player.method_23317(), player.method_23318(), player.method_23321());
                    player.method_37908().method_8649(skeleton);
                    return 1;
                }));
    }
}
