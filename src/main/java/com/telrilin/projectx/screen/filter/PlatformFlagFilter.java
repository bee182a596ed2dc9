/*
 * On every open whose target is MissionScreen, calls PlatformApi.initialize() again and stores its
 * negated result in ItemHuntController.finished. A false result from initialization therefore
 * marks item hunting as finished.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.screen.impl.MissionScreen;

/** Updates item hunting flag */
public final class PlatformFlagFilter extends ScreenController {
	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (context.nextScreenType == MissionScreen.class) {
			AppCore.getService(ItemHuntController.class).finished = !AppCore.getService(PlatformApi.class).initialize();
		}
	}
}
