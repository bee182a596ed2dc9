package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderImpl;
import cm.common.gdx.api.input.InputDispatcher;
import cm.common.gdx.api.input.ManagedInputDispatcher;
import cm.common.gdx.api.screen.BaseScreen;
import cm.common.gdx.api.screen.Popup;
import cm.common.gdx.api.screen.Screen;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.api.screen.ScreenRegistry;
import cm.common.gdx.api.screen.ScreenSpec;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;

import com.badlogic.gdx.Gdx;

import org.junit.After;
import org.junit.Test;

/** A popup asked for on another screen (as the level-up and rate popups are) waits for that screen, one per class. */
public class PopupManagerTest {
	public static class Map extends BaseScreen {}

	public static class Mission extends BaseScreen {}

	public static class LevelUp extends Popup {}

	@After public void stop() {
		Gdx.app = null;
		Gdx.graphics = null;
	}

	@Test public void aPopupForAnotherScreenWaitsUntilItOpensAndIsNotQueuedTwice() {
		ChapterServices.headless();
		AppCore.holder = new AppHolder();
		AppCore.putService(InputDispatcher.class, new ManagedInputDispatcher());
		AppCore.putService(AssetLoader.class, new AssetLoaderImpl());
		ScreenManager2 screens = new ScreenManager2(new ScreenRegistry() {
			@Override public Class<? extends Screen> findType(String name) { return name.equals("Map") ? Map.class : Mission.class; }
			@Override public String nameOf(Class<? extends Screen> type) { return type.getSimpleName(); }
			@Override public Screen create(Class<? extends Screen> type) { return type == Map.class ? new Map() : new Mission(); }
		}, null);
		AppCore.putService(ScreenManager.class, screens);
		screens.openSpec(new ScreenSpec());
		screens.create();
		PopupManager popups = new PopupManager();
		screens.showScreen(Map.class);

		LevelUp first = popups.showPopupOn(Mission.class, LevelUp.class);
		LevelUp again = popups.showPopupOn(Mission.class, LevelUp.class);
		assertSame(first, again);
		assertEquals(Popup.PopupState.PENDING, first.state);
		assertEquals(0, screens.getPopups().b);

		screens.showScreen(Mission.class);
		assertEquals(Popup.PopupState.SHOW, first.state);
		assertEquals(1, screens.getPopups().b);
		first.close();
		screens.showScreen(Map.class);
		screens.showScreen(Mission.class);
		assertEquals(0, screens.getPopups().b); // shown once, not again from a second queue entry
	}
}
