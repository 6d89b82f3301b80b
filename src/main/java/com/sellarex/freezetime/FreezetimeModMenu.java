package com.sellarex.freezetime;

import com.sellarex.freezetime.screen.FreezetimeConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Mod Menu entrypoint: opens the config screen over the mod list.
 */
public class FreezetimeModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return FreezetimeConfigScreen::new;
	}
}
