/*
 * Checks that the frozen player stays at x and z 0 despite a set velocity and a held walk key. It
 * moves again once Escape, held for five ticks, has ended the mode.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import net.minecraft.class_243;
import org.junit.jupiter.api.Test;

class ClientPlayerEntityMixinTest extends GameTest {
	@Test
	void aWalkingPlayerDoesNotMoveWhileFrozenAndMovesAfter() throws Exception {
		freeze();
		client.field_1724.method_18799(new class_243(1, 0, 0));
		run("walk", "tick");
		assertEquals(0, client.field_1724.x);
		assertEquals(0, client.field_1724.z);
		run("press ESCAPE", "tick 5", "release ESCAPE", "walk", "tick");
		assertNotEquals(0, client.field_1724.z);
	}
}
