package com.sellarex.freezetime;

import com.sellarex.freezetime.screen.FreezetimePauseScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_10185;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_5498;

import org.lwjgl.glfw.GLFW;

/**
 * Freezetime - client-side utility mod.
 *
 * Toggles a frozen mode in which the game is paused behind a screen while
 * the camera orbits around a focused entity.
 *
 * This client entrypoint is loaded only on the client.
 */
public class FreezetimeClient implements ClientModInitializer {
	/**
	 * Registered once in onInitializeClient, then read on every client tick by the handler below.
	 */
	private static class_304 toggleKey;

	@Override
	public void onInitializeClient() {
		// Create a dedicated category for our key binding.
		class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655("freezetime", "freezetime"));
		// Keybind to toggle freezetime (default: 'I').
		toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.freezetime.toggle",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_I,
				category
		));

		// Register client tick handler to handle toggle and keys while frozen.
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops until method_1436 returns false, and each true result flips enabled once. An
			// even count within one tick leaves the mode unchanged.
			while (toggleKey.method_1436()) {
				if (client.field_1687 == null) {
					// Without field_1687 the result is dropped and the mode never changes.
					continue;
				}
				FreezetimeState.enabled = !FreezetimeState.enabled;
				if (FreezetimeState.enabled) {
					if (client.field_1724 != null) {
						FreezetimeState.orbitYaw = client.field_1724.method_36454();
						// The starting pitch is clamped to -30..30 here, while mouse steering
						// later allows -80..80.
						FreezetimeState.orbitPitch = class_3532.method_15363(client.field_1724.method_36455(), -30.0f, 30.0f);
						// Saved before switching so both exit paths can restore it.
						FreezetimeState.previousPerspective = client.field_1690.method_31044();
						client.field_1690.method_31043(class_5498.field_26665);
						FreezetimeState.justEnabledTicks = 5;
						// Default orbit focus: the player; config screen may change this.
						FreezetimeState.focusedEntityId = client.field_1724.method_5628();
						// Each session starts with the UI shown and no F1 delay pending.
						FreezetimeState.uiHidden = false;
						FreezetimeState.f1ConsumeTicks = 0;
						FreezetimeState.previousCinematic = client.field_1690.field_1914;
					}
				} else {
					// Restore perspective when disabling.
					client.field_1690.method_31043(FreezetimeState.previousPerspective);
					// Reset so the next session starts from the player id set on enabling.
					FreezetimeState.focusedEntityId = -1;
					FreezetimeState.uiHidden = false;
					// Restore cinematic camera to previous state
					client.field_1690.field_1914 = FreezetimeState.previousCinematic;
				}
			}

			// Keep the player's movement input cleared while frozen.
			if (FreezetimeState.enabled && client.field_1724 != null && client.field_1724.field_3913 != null) {
				client.field_1724.field_3913.field_54155 = class_10185.field_54098;
			}

			if (FreezetimeState.enabled) {
				// Keep the pause screen open while frozen.
				if (!(client.field_1755 instanceof FreezetimePauseScreen)) {
					if (client.field_1687 != null) {
						// Reopened on any tick where the current screen is something else. Nothing
						// opens without field_1687.
						client.method_1507(new FreezetimePauseScreen());
					}
				}

				// Ignore keys for a few ticks right after enabling.
				if (FreezetimeState.justEnabledTicks > 0) {
					FreezetimeState.justEnabledTicks--;
				} else if (client.method_22683() != null) {
					// F1 toggles the UI, with a short delay between toggles.
					if (FreezetimeState.f1ConsumeTicks > 0)
					{
						FreezetimeState.f1ConsumeTicks--;
					}
					// This reads the raw key state, so holding F1 flips uiHidden once every five
					// ticks. The counter is decremented first, so the flip lands on the tick it
					// reaches 0.
					if (class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_F1) && FreezetimeState.f1ConsumeTicks == 0)
					{
						FreezetimeState.uiHidden = !FreezetimeState.uiHidden;
						FreezetimeState.f1ConsumeTicks = 5;
					}
					// I or ESC exits freeze mode.
					if (class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_I) || class_3675.method_15987(client.method_22683(), GLFW.GLFW_KEY_ESCAPE)) {
						// Also reads the raw key state. This path keeps focusedEntityId and
						// uiHidden, and closes the screen at once.
						FreezetimeState.enabled = false;
						client.field_1690.method_31043(FreezetimeState.previousPerspective);
						// Restore cinematic camera to previous state
						client.field_1690.field_1914 = FreezetimeState.previousCinematic;
						client.method_1507(null);
					}
				}
			} else {
				// Closes a pause screen left open after the toggle key turned the mode off earlier
				// this tick.
				if (client.field_1755 instanceof FreezetimePauseScreen) {
					client.method_1507(null);
				}
			}
		});
	}

}
