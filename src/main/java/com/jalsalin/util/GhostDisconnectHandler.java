package com.jalsalin.util;

import com.jalsalin.ReincarnationMod;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_3222;

/**
 * Ends a player's ghost form when the player leaves the server.
 */
public class GhostDisconnectHandler {

    /**
     * The removal runs in this class's own lambda, which GhostEffectMixin lets through.
     */
    public static void register() {
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            class_3222 player = handler.field_14140;
            player.method_6016(ReincarnationMod.GHOST_FORM);
            player.method_6016(ReincarnationMod.GHOST_ACTIVE);
        });
    }
}
