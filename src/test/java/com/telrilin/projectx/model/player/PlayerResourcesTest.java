package com.telrilin.projectx.model.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApiTest;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.ProgressBarWidget;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.screen.impl.DialogScreen;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A new player's resources on the board's bar: what the config gives, energy coming back over time, a mission's price taken. */
@RunWith(RobolectricTestRunner.class)
public class PlayerResourcesTest {
	static ResourceParameters resource(ResourceType type, long initial, long max, long refreshTime) {
		ResourceParameters p = new ResourceParameters();
		p.type = type;
		p.general = true;
		p.initialValue = initial;
		p.maxValue = max;
		p.refreshTime = refreshTime;
		return p;
	}

	static String text(Object label) {
		return ((com.badlogic.gdx.scenes.scene2d.ui.f) label).getText().toString();
	}

	/**
	 * The bar shows the config's 1,000 cash and, from 40 of 50, the energy that came back since the start: a point each 0.8 s up to the cap, where the timer
	 * stops; the board's mission, paid with 10 energy, takes them as its dialog opens, and the timer runs again.
	 */
	@Test public void theBarShowsTheStartResourcesEnergyComesBackAndAMissionTakesItsPrice() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		game.config(config -> config.resources.resourceParameters = new ArrayList<>(Arrays.asList(
				resource(ResourceType.CASH, 1000, 100000, 0), resource(ResourceType.ENERGY, 40, 50, 800))));
		Chapter chapter = SettingsApiTest.chapter();
		chapter.missions.get(0).cost.put(PlayerResources.ENERGY_KEY, 10L);
		game.board(chapter);
		ProgressBarWidget energy = game.find("energy_progress");
		assertEquals("1,000", text(game.find("cash_res_val")));
		assertTrue(energy.currentStep >= 40 && energy.currentStep < 50); // a point each 0.8 s since the player's sign-up
		assertTrue(TestGame.shown(game.find("timer_compnent")));

		game.waitFor("full energy", () -> energy.currentStep == 50);
		long second = System.currentTimeMillis() + 1000;
		game.waitFor("a second more", () -> System.currentTimeMillis() > second); // the cap holds, the timer stops
		assertEquals(50, Resource.ENERGY.getAmount());
		assertFalse(TestGame.shown(game.find("timer_compnent")));

		game.tap(((Group) game.find("missions")).findActor("mission"));
		game.waitFor("the mission's dialog", () -> game.screen() instanceof DialogScreen);
		assertEquals(40, Resource.ENERGY.getAmount());
		assertTrue(AppCore.getService(PlayerApi.class).getEnergyRestoreTime() > System.currentTimeMillis());
	}
}
