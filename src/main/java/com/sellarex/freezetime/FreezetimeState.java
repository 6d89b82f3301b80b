package com.sellarex.freezetime;

import net.minecraft.class_5498;

/**
 * Holds global configuration state for the Freezetime mod.
 *
 * This is intentionally simple and client-only. All fields are static so mixins
 * can access them directly without needing instances.
 */
public final class FreezetimeState {
    /**
     * Static holder only, never instantiated.
     */
    private FreezetimeState() {}

    /** Whether the free-look/freeze mode is currently enabled. */
    public static boolean enabled = false;

    /** Speed selection (0..100). Mapped to orbit rotate degrees/tick. */
    public static int speedPercent = 50;

    /** Distance selection (0..100). Mapped to camera distance. */
    public static int distancePercent = 50;

    /** Orbit yaw/pitch used for client-side camera orbit while frozen. */
    public static float orbitYaw = 0.0f;
    /**
     * Only a start value, since enabling overwrites it from the player's pitch.
     */
    public static float orbitPitch = 10.0f;

    /** Cached previous perspective so we can restore it when disabling freeze. */
    public static class_5498 previousPerspective = class_5498.field_26664;

    /** On enabling, ignore input for a few ticks to avoid initial key events causing UI actions. */
    public static int justEnabledTicks = 0;

    /** Focused entity selection for orbit center. -1 means use the local player. */
    public static int focusedEntityId = -1;

    /** ESC debounce timer. */
    public static int escConsumeTicks = 0;
    /** Whether the UI should be hidden (toggled by F1). */
    public static boolean uiHidden = false;
    /** Timer so F1 doesn't retoggle too quickly when held. */
    public static int f1ConsumeTicks = 0;

    /** Cached cinematic camera setting to restore on exit. */
    public static boolean previousCinematic = false;

    /**
     * Convenience: map speedPercent to degrees-per-tick for orbit rotation.
     * 0% -> 0.1 deg/tick, 100% -> 2.0 deg/tick.
     */
    public static float getSpeedDegPerTick() {
        float min = 0.1f;
        float max = 2.0f;
        // There is no clamp, so percents outside 0..100 extrapolate. Example: 50% gives 0.1 + 1.9
        // * 0.5 = 1.05 deg/tick.
        float t = speedPercent / 100.0f;
        return min + (max - min) * t;
    }

    /**
     * Convenience: map speedPercent to mouse sensitivity multiplier for panning.
     */
    public static float getMouseSensitivity() {
        float min = 0.1f;
        float max = 2.0f;
        // Same formula as getSpeedDegPerTick, so both follow speedPercent together. Example: 50%
        // gives a 1.05 multiplier.
        float t = speedPercent / 100.0f;
        return min + (max - min) * t;
    }

    /**
     * Convenience: map distancePercent to camera distance.
     * 0% -> 2.0 blocks, 100% -> 10.0 blocks.
     */
    public static float getDistanceBlocks() {
        float min = 2.0f;
        float max = 10.0f;
        // Example: 50% gives 2 + 8 * 0.5 = 6 blocks, and 25% gives 4.
        float t = distancePercent / 100.0f;
        return min + (max - min) * t;
    }
}
