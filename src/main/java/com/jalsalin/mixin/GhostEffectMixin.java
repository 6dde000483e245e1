/*
 * Keeps the GHOST_FORM and GHOST_ACTIVE effects on a class_1309 by injecting at the head of two of
 * its methods. A method_6016 call for either effect is cancelled with false unless a stack frame's
 * class name contains LivingEntityGhostMixin or GhostDisconnectHandler. When either ghost effect
 * is present, method_6012 is replaced: every other effect is removed through method_6016, the
 * ghost effects are added again with their earlier durations, and true is returned.
 */
package com.jalsalin.mixin;

import com.jalsalin.ReincarnationMod;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public class GhostEffectMixin {

    @Inject(method = "method_6016", at = @At("HEAD"), cancellable = true)
    public void preventGhostEffectRemoval(class_1291 effect, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object is the usual mixin way to reach the target instance that this
        // injection runs inside.
        class_1309 entity = (class_1309) (Object) this;

        if (effect == ReincarnationMod.GHOST_FORM || effect == ReincarnationMod.GHOST_ACTIVE) {
            // When method_6059 is false, the original method runs unchanged.
            if (entity.method_6059(effect)) {
                // Allow removal only when called from our own ghost handlers
                boolean isOurCode = false;
                // Matching is by substring over every frame, so a ghost handler several calls up
                // still allows removal.
                StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
                for (StackTraceElement element : stackTrace) {
                    String className = element.getClassName();
                    if (className.contains("LivingEntityGhostMixin") || className.contains("GhostDisconnectHandler")) {
                        isOurCode = true;
                        break;
                    }
                }

                if (!isOurCode) {
                    // Setting a return value cancels the original method, so the effect stays and
                    // the caller gets false.
                    cir.setReturnValue(false); // Block removal
                }
            }
        }
    }

    @Inject(method = "method_6012", at = @At("HEAD"), cancellable = true)
    public void preventGhostAllEffectsRemoval(CallbackInfoReturnable<Boolean> cir) {
        class_1309 entity = (class_1309) (Object) this;

        class_1293 ghostForm = entity.method_6112(ReincarnationMod.GHOST_FORM);
        class_1293 ghostActive = entity.method_6112(ReincarnationMod.GHOST_ACTIVE);

        if (ghostForm != null || ghostActive != null) {
            // Store remaining durations
            int formDuration = ghostForm != null ? ghostForm.method_5584() : 0;
            int activeDuration = ghostActive != null ? ghostActive.method_5584() : 0;

            // Clear all effects except ghost ones
            List<class_1291> effectsToRemove = new ArrayList<>();
            // Removal waits for a second loop so method_6016 never runs while method_6026's result
            // is being iterated.
            for (class_1293 effect : entity.method_6026()) {
                if (effect.method_5579() != ReincarnationMod.GHOST_FORM &&
                    effect.method_5579() != ReincarnationMod.GHOST_ACTIVE) {
                    effectsToRemove.add(effect.method_5579());
                }
            }

            for (class_1291 effect : effectsToRemove) {
                // These calls pass through preventGhostEffectRemoval, which ignores non-ghost
                // effects, so they are not blocked.
                entity.method_6016(effect);
            }

            // Re-add ghost effects with same duration
            if (ghostForm != null) {
                // Only the duration carries over; the other arguments are fixed at 0, false,
                // false, false.
                entity.method_6092(new class_1293(
                    ReincarnationMod.GHOST_FORM,
                    formDuration,
                    0,
                    false, false, false
                ));
            }
            if (ghostActive != null) {
                entity.method_6092(new class_1293(
                    ReincarnationMod.GHOST_ACTIVE,
                    activeDuration,
                    0,
                    false, false, false
                ));
            }

            // Clamp health to max
            entity.method_6033(Math.min(entity.method_6032(), entity.method_6063()));

            // Returning true cancels the original method_6012 body.
            cir.setReturnValue(true);
        }
    }
}
