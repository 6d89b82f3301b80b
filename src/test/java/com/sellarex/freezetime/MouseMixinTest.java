/*
 * Checks that cursor movement turns the orbit only while the pause screen is up. The turn is
 * scaled by the speed setting, and pitch is held to ±80 degrees.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MouseMixinTest extends GameTest {
	@Test
	void cursorMovesTurnTheOrbitAndClampItsPitch() throws Exception {
		run("look 350 0");
		freeze();
		// 0.15 x sensitivity 1.05 at speed 50%
		run("cursor 100 0");
		// 350 + 100 × 0.1575 = 365.75, which comes back as 5.75 within one turn.
		assertEquals(5.75f, FreezetimeState.orbitYaw, 1e-3);
		run("frame", "cursor 100 -1000");
		assertEquals(80f, FreezetimeState.orbitPitch);
		run("frame", "cursor 100 1000");
		assertEquals(-80f, FreezetimeState.orbitPitch);
	}

	@Test
	void cursorMovesWithoutThePauseScreenLeaveTheOrbit() throws Exception {
		freeze();
		run("modmenu", "cursor 100 100");
		assertEquals(0f, FreezetimeState.orbitYaw);
		assertEquals(0f, FreezetimeState.orbitPitch);
	}
}
