package com.sellarex.freezetime.mixin;

import com.sellarex.freezetime.FreezetimeState;
import com.sellarex.freezetime.screen.FreezetimePauseScreen;

import net.minecraft.class_310;
import net.minecraft.class_312;
import net.minecraft.class_3532;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Steers the orbit camera from mouse movement while the pause screen is open.
 */
@Mixin(class_312.class)
public abstract class MouseMixin {
    @Shadow private double field_1789;
    @Shadow private double field_1787;
    @Shadow private class_310 field_1779;

    /**
     * At TAIL, after the handler has updated field_1789 and field_1787 for this event.
     */
    @Inject(method = "method_22688", at = @At("TAIL"))
    private void freezetime$onCursorPos(long window, double x, double y, CallbackInfo ci) {
        if (!FreezetimeState.enabled) {
            return;
        }
        // Allow orbit control while our pause menu is open
        if (!(this.field_1779.field_1755 instanceof FreezetimePauseScreen)) {
            return;
        }
        // Use the cursor deltas accumulated by vanilla cursor handling
        float sens = FreezetimeState.getMouseSensitivity();
        // Java % keeps the sign, so yaw stays within -360..360. Example: 350 + 20 = 370 becomes
        // 10. The 0.15 scales raw deltas down before sensitivity applies.
        FreezetimeState.orbitYaw = (FreezetimeState.orbitYaw + (float)this.field_1789 * 0.15f * sens) % 360.0f;
        // Clamped to -80..80, wider than the -30..30 applied on enabling.
        FreezetimeState.orbitPitch = class_3532.method_15363(FreezetimeState.orbitPitch - (float)this.field_1787 * 0.15f * sens, -80f, 80f);
    }
}
