/*
 * Checks both ends of the percent settings: speed and mouse sensitivity run from 0.1 to 2.0, and
 * distance from 2 to 10 blocks. The 50% defaults that the camera and mouse tests rely on land
 * midway, at 1.05 and 6 blocks.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class FreezetimeStateTest {
	@Test
	void settingsMapTheirPercentsOntoTheirRanges() {
		FreezetimeState.speedPercent = 0;
		FreezetimeState.distancePercent = 0;
		assertEquals(0.1f, FreezetimeState.getSpeedDegPerTick(), 1e-6);
		assertEquals(0.1f, FreezetimeState.getMouseSensitivity(), 1e-6);
		assertEquals(2.0f, FreezetimeState.getDistanceBlocks(), 1e-6);
		FreezetimeState.speedPercent = 100;
		FreezetimeState.distancePercent = 100;
		assertEquals(2.0f, FreezetimeState.getSpeedDegPerTick(), 1e-6);
		assertEquals(2.0f, FreezetimeState.getMouseSensitivity(), 1e-6);
		assertEquals(10.0f, FreezetimeState.getDistanceBlocks(), 1e-6);
	}
}
