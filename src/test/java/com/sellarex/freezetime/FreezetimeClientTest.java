/*
 * Drives the toggle key and held keys tick by tick and checks the state fields and game options
 * the mode saves on entry and restores on exit. It also checks which screen is open after each
 * step.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sellarex.freezetime.screen.FreezetimeConfigScreen;
import com.sellarex.freezetime.screen.FreezetimePauseScreen;
import net.minecraft.class_304;
import net.minecraft.class_5498;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FreezetimeClientTest extends GameTest {
	@Test
	void startRegistersTheToggleOnIInItsOwnCategory() {
		class_304 toggle = class_304.ALL.stream().filter(binding -> binding.translationKey.equals("key.freezetime.toggle")).findFirst().orElseThrow();
		assertEquals(GLFW.GLFW_KEY_I, toggle.keyCode);
		assertEquals("freezetime", toggle.category.id().namespace());
	}

	@Test
	void freezeOnOrbitsThePlayerBehindThePauseScreen() throws Exception {
		run("look 120 50", "perspective front", "cinematic on");
		freeze();
		assertTrue(FreezetimeState.enabled);
		assertEquals(120, FreezetimeState.orbitYaw);
		// The look's pitch of 50 is expected to arrive as an orbit pitch of 30, while the yaw of
		// 120 carries over unchanged.
		assertEquals(30, FreezetimeState.orbitPitch);
		assertEquals(class_5498.field_26665, client.field_1690.method_31044());
		assertEquals(class_5498.field_26666, FreezetimeState.previousPerspective);
		assertTrue(FreezetimeState.previousCinematic);
		assertEquals(client.field_1724.method_5628(), FreezetimeState.focusedEntityId);
		assertInstanceOf(FreezetimePauseScreen.class, client.field_1755);
	}

	@Test
	void pressWithoutAWorldIsDropped() throws Exception {
		run("leave");
		freeze();
		assertFalse(FreezetimeState.enabled);
		assertNull(client.field_1755);
	}

	@Test
	void twoPressesInOneTickLeaveTheModeOff() throws Exception {
		// Both presses are queued before the tick, so that tick turns the mode on and off. The
		// front perspective and cinematic setting come back, and the focus is cleared to -1.
		run("perspective front", "cinematic on", "press I", "release I", "press I", "release I", "tick");
		assertFalse(FreezetimeState.enabled);
		assertEquals(class_5498.field_26666, client.field_1690.method_31044());
		assertTrue(client.field_1690.field_1914);
		assertEquals(-1, FreezetimeState.focusedEntityId);
		assertNull(client.field_1755);
	}

	@Test
	void heldEscapeExitsAfterTheGraceTicksAndKeepsTheFocus() throws Exception {
		run("cinematic on");
		freeze();
		// Escape must be held five ticks, so four leave the mode on. Cinematic is turned off
		// meanwhile, yet the exit restores the on value saved at entry, and the player stays the
		// focus.
		run("cinematic off", "press ESCAPE", "tick 4");
		assertTrue(FreezetimeState.enabled);
		run("tick");
		assertFalse(FreezetimeState.enabled);
		assertNull(client.field_1755);
		assertEquals(class_5498.field_26664, client.field_1690.method_31044());
		assertTrue(client.field_1690.field_1914);
		assertEquals(client.field_1724.method_5628(), FreezetimeState.focusedEntityId);
	}

	@Test
	void heldF1HidesTheUiOnceEveryFiveTicks() throws Exception {
		freeze();
		// F1 goes down four ticks after entry and the next tick hides the UI. Four more held ticks
		// keep it hidden rather than flipping it back each tick.
		run("tick 4", "press F1", "tick");
		assertTrue(FreezetimeState.uiHidden);
		run("tick 4");
		assertTrue(FreezetimeState.uiHidden);
		String frame = run("frame");
		assertEquals(2, frame.split("\n").length, "only the camera and status lines: " + frame);
		// The click at 600,40 lands on the Players filter's box while the UI is hidden. Its label
		// still reading ON afterwards shows the click did nothing.
		run("click 600 40", "tick", "release F1", "tick");
		assertFalse(FreezetimeState.uiHidden);
		assertTrue(run("frame").contains("Players (ON)"), "the hidden filter button took no click");
	}

	@Test
	void anotherScreenIsReplacedOnTheNextTick() throws Exception {
		freeze();
		run("modmenu");
		assertInstanceOf(FreezetimeConfigScreen.class, client.field_1755);
		// The config screen stays open only until the next tick, which puts the pause screen back.
		run("tick");
		assertInstanceOf(FreezetimePauseScreen.class, client.field_1755);
	}
}
