/*
 * Hands Mod Menu the config screen constructor, which receives the current screen as its parent.
 */
package com.evravel.giantcrops.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class GiantCropsModMenu implements ModMenuApi {
	@Override
	public ConfigScreenFactory<?> getModConfigScreenFactory() {
		return GiantCropsConfigScreen::new;
	}
}
