package com.jalsalin;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;

/**
 * /wkvampirik — drains 4 health from the nearest mob to the caster.
 */
public class WkvampirikCommand {

    /**
     * Requires permission level 2. Picks the target as /wkstan does; returns 0 when there is none.
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("wkvampirik")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    class_3222 player = ctx.getSource().method_9207();
                    class_1309 target = WkstanCommand.findNearestMob(player, 10.0);
                    if (target == null) return 0;

                    WkstanCommand.lookAt(player, target);
                    target.method_5643(target.method_48923().method_48831(), 4.0f);
                    player.method_6025(4.0f);
                    return 1;
                }));
    }
}
