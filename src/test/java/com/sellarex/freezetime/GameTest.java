package com.sellarex.freezetime;

import net.minecraft.class_310;
import org.junit.jupiter.api.BeforeEach;
import standin.Example;

/**
 * Starts the stand-in game as the example does, with the mod's state as a new game has it.
 */
abstract class GameTest {
	Example example;
	class_310 client;

	@BeforeEach
	void startGame() throws Exception {
		FreezetimeState.enabled = false;
		FreezetimeState.focusedEntityId = -1;
		FreezetimeState.uiHidden = false;
		FreezetimeState.f1ConsumeTicks = 0;
		FreezetimeState.speedPercent = 50;
		FreezetimeState.distancePercent = 50;
		example = new Example();
		client = example.game.client;
	}

	/** Runs the example's commands; returns what the last one printed. */
	String run(String... commands) throws Exception {
		String printed = "";
		for (String command : commands) printed = example.run(command);
		return printed;
	}

	void freeze() throws Exception {
		run("press I", "release I", "tick");
	}
}
