package com.sellarex.freezetime.mixin;

import com.sellarex.freezetime.FreezetimeState;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3532;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Implements a simple client-side orbit camera by setting the camera position and rotation.
 *
 * The camera orbits around the focused entity (or the player) using
 * FreezetimeState.orbitYaw/orbitPitch and a distance from
 * FreezetimeState.getDistanceBlocks(). This is independent of
 * the vanilla perspective system.
 */
@Mixin(class_4184.class)
public abstract class CameraMixin {
    @Shadow
    protected abstract void method_19327(double x, double y, double z);

    @Shadow
    protected abstract void method_19325(float yaw, float pitch);

    /**
     * Runs after the method has set its own pose, so the position and rotation set below take
     * effect.
     */
    @Inject(method = "method_19321", at = @At("TAIL"))
    private void freezetime$orbit(class_1937 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta, CallbackInfo ci) {
        if (!FreezetimeState.enabled) {
            return;
        }
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        // Override the camera pose completely while frozen.
        if (focusedEntity == null || focusedEntity != client.field_1724) {
            // Only acts when the camera follows the local player. Any other camera entity keeps
            // its normal pose.
            return;
        }

        // Determine orbit target: focused entity if any, else local player
        class_1297 orbitTarget = null;
        if (client.field_1687 != null && FreezetimeState.focusedEntityId != -1) {
            // An id that no longer resolves falls back to the player below.
            orbitTarget = client.field_1687.method_8469(FreezetimeState.focusedEntityId);
        }
        if (orbitTarget == null) {
            orbitTarget = focusedEntity;
        }

        // Orbit center: target entity's current eye position
        class_243 center = new class_243(orbitTarget.method_23317(), orbitTarget.method_23320(), orbitTarget.method_23321());
        // Compute orbit position at given distance using yaw/pitch
        float distance = FreezetimeState.getDistanceBlocks();

        double yawRad = Math.toRadians(FreezetimeState.orbitYaw);
        double pitchRad = Math.toRadians(FreezetimeState.orbitPitch);
        double cosPitch = Math.cos(pitchRad);
        double sinPitch = Math.sin(pitchRad);
        double cosYaw = Math.cos(yawRad);
        double sinYaw = Math.sin(yawRad);

        // Pitch lifts the camera and yaw turns it around the center. Example: yaw 0, pitch 0,
        // distance 6 puts it 6 blocks along +X at eye height; pitch 90 puts it 6 blocks straight
        // up.
        double camX = center.field_1352 + cosYaw * cosPitch * distance;
        double camZ = center.field_1350 + sinYaw * cosPitch * distance;
        double camY = center.field_1351 + sinPitch * distance;

        // Compute rotation to look at center
        double dx = center.field_1352 - camX;
        // Vector from the camera back to the center, so the rotation below faces the target.
        double dy = center.field_1351 - camY;
        double dz = center.field_1350 - camZ;
        // The horizontal length lets pitch be measured against the ground plane regardless of yaw.
        double horiz = Math.sqrt(dx * dx + dz * dz);
        float lookYaw = (float)(class_3532.method_15349(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
        float lookPitch = (float)(-(class_3532.method_15349(dy, horiz) * (180F / (float) Math.PI)));

        // Position and rotation are both set on every call while frozen.
        this.method_19327(camX, camY, camZ);
        this.method_19325(lookYaw, lookPitch);
    }
}
