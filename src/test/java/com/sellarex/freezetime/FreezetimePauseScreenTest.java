/*
 * Checks the pause screen's panel while the mode is on: which entities its list holds and in what
 * order, and the filter button for each kind. It also checks row clicks that move the focus and
 * camera, wheel scrolling, and how the panel is drawn.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1297;
import org.junit.jupiter.api.Test;

class FreezetimePauseScreenTest extends GameTest {
	private static final String[] KINDS = {"minecart Cart", "boat Boat", "player Alex", "hostile Zombie", "friendly Cow", "neutral Wolf", "projectile Arrow", "xp Orb", "item Apple"};

	/**
	 * Row labels are drawn at x 576, and the closing quote keeps a label such as Player from
	 * matching Players.
	 */
	private static boolean listed(String frame, String label) {
		return frame.contains("\"" + label + "\" 576,");
	}

	@Test
	void theListPutsThePlayerFirstThenTheNearestUpToFifty() throws Exception {
		// Spawning from H59 down to H0 at x = i + 1 means the checked order can only come from
		// distance, not spawn order.
		for (int i = 59; i >= 0; i--) run("spawn hostile H" + i + " " + (i + 1) + " 64 0");
		freeze();
		String frame = run("frame");
		assertTrue(frame.indexOf("\"Player\" 576,134") < frame.indexOf("\"H0\" 576,190"), frame);
		assertTrue(frame.contains("\"H1\" 576,246"), frame);
		frame = run("scroll 600 200 -1000", "frame");
		// Scrolled to the end, H48 is drawn but H49 is not, so the list stops at 50 rows: the
		// player plus H0 to H48.
		assertTrue(listed(frame, "H48"), frame);
		assertFalse(listed(frame, "H49"), frame);
	}

	@Test
	void eachFilterButtonTogglesItsKindAndRelabels() throws Exception {
		for (int i = 0; i < KINDS.length; i++) run("spawn " + KINDS[i] + " " + (i + 1) + " 64 0");
		freeze();
		String[][] buttons = {{"600 40", "Players", "Alex"}, {"740 40", "Hostile Mobs", "Zombie"}, {"600 60", "Friendly Mobs", "Cow"},
			{"740 60", "Neutral Mobs", "Wolf"}, {"600 80", "Projectiles", "Arrow"}, {"740 80", "XP Orbs", "Orb"}, {"600 100", "Vehicles", "Boat"}, {"740 100", "Items", "Apple"}};
		for (String[] button : buttons) {
			// shown is read from the frame first, so each kind is tested from its default, on or
			// off. The second click below restores it for the next button.
			boolean shown = listed(run("frame"), button[2]);
			String frame = run("click " + button[0], "frame");
			assertEquals(!shown, listed(frame, button[2]), button[1] + ": " + frame);
			assertTrue(frame.contains(button[1] + (shown ? " (OFF)" : " (ON)")), frame);
			if (button[1].equals("Players")) assertFalse(listed(frame, "Player"), "Players off drops the self row");
			// The minecart stays listed when Vehicles is toggled, so that button covers the boat
			// but not the cart.
			if (button[1].equals("Vehicles")) assertTrue(listed(frame, "Cart"), frame);
			run("click " + button[0]);
		}
	}

	@Test
	void anUnmatchedKindCountsAsNeutral() throws Exception {
		class_1297 plain = new class_1297();
		plain.x = 2;
		client.field_1687.add(plain);
		freeze();
		// A base entity with an empty name is labelled Entity plus its id, and the Neutral Mobs
		// button at 740,60 hides it.
		assertTrue(listed(run("frame"), "Entity " + plain.method_5628()));
		assertFalse(listed(run("click 740 60", "frame"), "Entity " + plain.method_5628()));
	}

	@Test
	void clickingARowFocusesItsEntityAndTheWheelScrollsWithinBounds() throws Exception {
		for (int i = 0; i < 7; i++) run("spawn hostile Z" + i + " " + (i + 3) + " 64 0");
		freeze();
		String frame = run("click 600 180", "frame");
		assertEquals(example.entity("Z0").method_5628(), FreezetimeState.focusedEntityId);
		// Z0 is at x 3 and 50% distance is 6 blocks, so the camera sits at x 9 at Z0's eye height
		// of 64.5.
		assertTrue(frame.contains("camera 9.00 64.50 0.00"), frame);
		assertTrue(frame.contains("fill 562,174 848,230 #33FFFFFF"), frame);
		assertTrue(frame.contains("entity Z0 198,-10 358,456 size 80"), frame);
		// 8 rows of 56 px in a 348 px list scroll by at most 100 px
		assertTrue(run("scroll 600 200 -1", "frame").contains("\"Player\" 576,122"));
		// Twenty steps would be 240 px but stop at 100, so Z6, the eighth row, sits at 134 + 7 ×
		// 56 − 100 = 426.
		assertTrue(run("scroll 600 200 -20", "frame").contains("\"Z6\" 576,426"));
		assertTrue(run("scroll 600 200 20", "frame").contains("\"Player\" 576,134"));
	}

	@Test
	void aClickedRowWhoseEntityIsGoneStaysMarkedWithoutMovingTheFocus() throws Exception {
		run("spawn hostile Zombie 3 64 0");
		freeze();
		// The zombie is gone but its row stays until the refresh. The click marks that row while
		// the focus stays on the player.
		String frame = run("remove Zombie", "click 600 180", "frame");
		assertEquals(client.field_1724.method_5628(), FreezetimeState.focusedEntityId);
		assertTrue(frame.contains("fill 562,174 848,230 #33FFFFFF"), frame);
	}

	@Test
	void aFocusedEntityThatLeavesTheListLeavesNoRowSelectedAfterTheRefresh() throws Exception {
		run("spawn hostile Zombie 3 64 0", "spawn friendly Cow 5 64 0");
		freeze();
		String frame = run("click 600 180", "remove Zombie", "tick 20", "frame");
		assertFalse(frame.contains("#33FFFFFF"), frame);
		assertFalse(frame.contains("entity Cow 198,-10"), frame);
	}

	@Test
	void thePanelTitleAndRowsAreDrawn() throws Exception {
		freeze();
		String frame = run("frame");
		// The panel spans x 556 to the window's right edge at 854, full height, in translucent
		// black. The title is drawn at twice the scale and row labels at 1.25.
		assertTrue(frame.contains("fill 556,0 854,480 #B3000000"), frame);
		assertTrue(frame.contains("text \"Freezetime\" 367,6 x2.0 #FFFFFFFF"), frame);
		assertTrue(frame.contains("text \"Player\" 576,134 x1.25 #FFFFFFFF"), frame);
	}
}
