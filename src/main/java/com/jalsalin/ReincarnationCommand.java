/*
 * Registers /reincarnation; for a source with a player, the handler adds GHOST_FORM and then
 * GHOST_ACTIVE, plays GHOST_ACTIVATE_SOUND at the caster's position and passes the caster and
 * "ghost" to ReincarnationMod.sendAnimationToAll, which the tests expect to send one
 * ANIMATION_SYNC packet to each online player, the caster included.
 */
package com.jalsalin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1293;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

/**
 * /reincarnation — the caster becomes a ghost for 30 seconds.
 */
public class ReincarnationCommand {

    /**
     * Requires permission level 2. Gives both ghost effects for 600 ticks and returns 1.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("reincarnation")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    player.method_6092(new class_1293(ReincarnationMod.GHOST_FORM, 600, 0, false, false, true));
                    player.method_6092(new class_1293(ReincarnationMod.GHOST_ACTIVE, 600, 0, false, false, true));

                    // A null excluded player leaves no one out, so the caster hears the sound as
                    // well.
                    player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                            ReincarnationMod.GHOST_ACTIVATE_SOUND, class_3419.field_15248, 1.0f, 1.0f);
                    ReincarnationMod.sendAnimationToAll(player, "ghost");
                    return 1;
                }));
    }
}
