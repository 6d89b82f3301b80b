/*
 * Opens the config screen from Mod Menu over the game menu and checks its drawn list and the row
 * clicks that set the focus. It also checks Escape back to the parent, the row marker after the
 * focused entity leaves, and each row's icon.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1799;
import net.minecraft.class_437;
import org.junit.jupiter.api.Test;

class FreezetimeConfigScreenTest extends GameTest {
	@Test
	void modMenuOpensTheListAndEscapeReturnsToTheParent() throws Exception {
		run("spawn item Apple 1 64 0", "spawn hostile Zombie 2 64 0", "press ESCAPE", "release ESCAPE");
		class_437 gameMenu = client.field_1755;
		String frame = run("modmenu", "frame");
		assertTrue(frame.contains("text \"Freeze Time\" 672,16"), frame);
		// Rows are 56 px apart, so the zombie's label at y 108 follows the player's at 52. The
		// apple, an item entity, gets no row here.
		assertTrue(frame.indexOf("\"You (Player)\" 616,52") < frame.indexOf("\"Zombie\" 616,108"), frame);
		assertFalse(frame.contains("Apple"), frame);
		// y 100 falls within the zombie's row, whose model box spans 96 to 144.
		run("click 600 100");
		assertEquals(example.entity("Zombie").method_5628(), FreezetimeState.focusedEntityId);
		run("press ESCAPE");
		assertEquals(gameMenu, client.field_1755);
	}

	@Test
	void aFocusedEntityThatLeavesTheListLeavesNoRowSelectedAfterTheRefresh() throws Exception {
		run("spawn hostile Zombie 3 64 0", "spawn friendly Cow 5 64 0");
		String frame = run("modmenu", "click 600 100", "remove Zombie", "tick 20", "frame");
		// After twenty ticks the list is rebuilt without the zombie: no row keeps the highlight
		// fill, and no preview of the cow takes its place.
		assertFalse(frame.contains("#33FFFFFF"), frame);
		assertFalse(frame.contains("entity Cow 198,-10"), frame);
	}

	@Test
	void livingRowsShowAModelAndOthersTheirItemIcon() throws Exception {
		run("spawn hostile Zombie 2 64 0", "spawn boat Boat 3 64 0", "spawn projectile Arrow 4 64 0");
		// A blank pick stack counts as empty, so the arrow row shows only its name and no item
		// icon.
		example.entity("Arrow").pickStack = new class_1799("");
		String frame = run("modmenu", "frame");
		assertTrue(frame.contains("entity Zombie 564,96 612,144 size 30"), frame);
		assertTrue(frame.contains("item boat 572,160"), frame);
		assertTrue(frame.contains("text \"Arrow\""), frame);
		assertFalse(frame.contains("item projectile"), frame);
	}
}
