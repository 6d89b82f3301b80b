/*
 * Checks that, while the mode is on, the camera orbits the focused entity's eyes at the set
 * distance. It falls back to the player when that entity is gone and is left alone when updated
 * for another entity.
 */
package com.sellarex.freezetime;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_4184;
import org.junit.jupiter.api.Test;

class CameraMixinTest extends GameTest {
	private void assertCamera(double x, double y, double z, float yaw, float pitch) {
		class_4184 camera = example.game.camera;
		assertEquals(x, camera.x, 1e-3);
		assertEquals(y, camera.y, 1e-3);
		assertEquals(z, camera.z, 1e-3);
		assertEquals(yaw, camera.yaw, 1e-3);
		assertEquals(pitch, camera.pitch, 1e-3);
	}

	@Test
	void theCameraOrbitsTheFocusedEntityAtTheSetDistance() throws Exception {
		run("spawn hostile Zombie 3 64 0", "look 0 0");
		freeze();
		run("frame");
		// yaw 0 puts the camera along +X, looking back at the player's eyes
		assertCamera(6, 65.62, 0, 90, 0);
		// 25% gives 2 + 0.25 × 8 = 4 blocks, and the click picks the zombie's row, so the camera
		// sits at x 3 + 4 = 7 and at the zombie's eye height of 64.5.
		FreezetimeState.distancePercent = 25;
		run("click 600 180", "frame");
		assertCamera(7, 64.5, 0, 90, 0);
		// At pitch 90 the camera is straight above the zombie: x returns to 3 and y becomes 64.5 +
		// 4 = 68.5.
		FreezetimeState.orbitPitch = 90;
		run("frame");
		assertCamera(3, 68.5, 0, 90, 90);
	}

	@Test
	void aFocusThatIsGoneFallsBackToThePlayer() throws Exception {
		run("spawn hostile Zombie 3 64 0", "look 0 0");
		freeze();
		run("click 600 180", "remove Zombie", "frame");
		assertCamera(6, 65.62, 0, 90, 0);
	}

	@Test
	void aCameraOnAnotherEntityIsLeftAlone() throws Exception {
		run("spawn hostile Zombie 3 64 0");
		freeze();
		// Updating the camera for the zombie puts it at the zombie's own eyes (3, 64.5, 0) with
		// yaw 0, where the orbit would have put it 6 blocks out.
		example.game.camera.method_19321(client.field_1687, example.entity("Zombie"), false, false, 1);
		assertCamera(3, 64.5, 0, 0, 0);
	}
}
