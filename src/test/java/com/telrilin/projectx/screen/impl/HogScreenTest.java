package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.l;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ChallengeConfiguration;
import com.telrilin.projectx.protocol.activity.HogActivity;
import com.telrilin.projectx.protocol.activity.HogContext;
import com.telrilin.projectx.protocol.activity.HogMode;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.activity.WinConditions;
import com.telrilin.projectx.protocol.config.scoring.ScoringConfig;
import com.telrilin.projectx.protocol.config.scoring.ThogConfig;
import com.telrilin.projectx.scene.TestScenes;
import com.telrilin.projectx.screen.components.hog.BattleView;
import com.telrilin.projectx.screen.components.hog.HogPanel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The hidden-object scene as the player plays it: opened by the chapter, started by HogStartPopup, items tapped on the board. */
public class HogScreenTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	static String group(String name, String genName, String children) {
		return "{\"itemIdentifier\":\"" + name + "\"" + (genName == null ? "" : ",\"customVars\":\"genName:" + genName + "\"")
				+ ",\"width\":100,\"height\":60,\"composite\":{" + children + "}}";
	}

	static String items(String kind, String fields, String... names) {
		StringBuilder text = new StringBuilder("\"" + kind + "\":[");
		for (String name : names) text.append(text.charAt(text.length() - 1) == '[' ? "" : ",").append("{\"itemIdentifier\":\"" + name + "\"" + fields + "}");
		return text.append("]").toString();
	}

	/** The HUD scene and the scenes its parts load, with only the children the code looks up. */
	void writeScenes() throws Exception {
		String fx = ",\"particleName\":\"fx.p\"", px = ",\"imageName\":\"base-generic>px\"", text = ",\"text\":\"\"";
		scenes.write("fx.p", "").atlas("base-main", "hogNightMask-9").atlas("base-previews", "c1").atlas("hog", "cup", "key", "pen")
				.spine("mistap", "animation").spine("attention", "animation").strings("base", "c1");
		String timed = px + ",\"customVars\":\"genName:TimedVisibilityActor\"";
		scenes.write("base.actor.hint", "{\"composite\":{" + items("sSpineAnimations", ",\"animationName\":\"attention\"", "attention") + ","
				+ items("sParticleEffects", fx, "hint_ligh") + "," + items("sLabels", text, "value") + ",\"sImages\":[{\"itemIdentifier\":\"progress\"" + timed
				+ "},{\"itemIdentifier\":\"touchArea\"" + px + ",\"customVars\":\"genName:PolygonOutlineActor\"}]}}");
		String slot = group("item2", "WordPreviewView", items("sImages", px, "bg", "disabled_bg") + "," + items("sLabels", text, "text", "text2", "disabled_text")
				+ "," + items("sComposites", ",\"composite\":{}", "bgGlow", "effectGlow").replace("]", "," + group("preview", "AnimatedPopup", "") + "]"));
		String combo = group("ui_hog_combobar", "HogProgressPanel", items("sImages", timed, "hog_progress", "hog_ice_progress").replace("]", ",{\"itemIdentifier\":\"ice_bg\"" + px + "}]")
				+ "," + items("sParticleEffects", fx, "effect1", "effect2", "smoke0", "smoke1", "smoke2", "smoke3", "smoke4")
				+ "," + items("sLabels", text, "x2", "x3", "x4", "x5", "x6", "x2s", "x3s", "x4s", "x5s", "x6s"));
		scenes.write("base.hog.hud", "{\"composite\":{\"sComposites\":[" + group("hint_holder", "HintView", "") + "," + combo + "," + slot + ","
				+ group("item2@n1", null, "") + "," + group("item2@n2", null, "") + "," + group("item2@n3", null, "") + "," + group("item2@n4", null, "") + ","
				+ group("booster", "BoosterView", "") + "," + group("booster@2", null, "") + "," + group("booster@3", null, "") + ","
				+ group("cd_component", null, items("sLabels", text + ",\"customVars\":\"genName:SecondsLabel\"", "cd_counter")) + ","
				+ group("addHints", null, "") + "," + group("ui_hog_topbar", null, "") + "," + group("ui_hog_comboholder", null, "") + ","
				+ group("ui_hog_bottombar", null, "") + "," + group("maxComboComponent", null, "") + "," + group("timer_ice_bg", null, "") + ","
				+ group("paused_text", null, "") + "]," + items("sLabels", text, "ui_timer_text", "ui_hog_score", "items_count") + ","
				+ items("sImages", px, "ui_hog_score_glow") + "," + items("sParticleEffects", fx, "ui_collected_particle", "timer_ice_smoke") + ","
				+ items("sSpineAnimations", ",\"animationName\":\"mistap\"", "mistap") + "}}");
		scenes.write("base.popup.hog_start", "{\"composite\":{\"sComposites\":[" + group("fullscreen", null, "") + "," + group("startButton", null, "") + "],"
				+ items("sLabels", text, "countdown") + "}}");
		scenes.write("base.popup_close_btn", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"close\",\"tags\":[\"button\"],\"width\":60,\"height\":60,\"composite\":{}}]}}");
		// the hog scene: three findable items on its "object" layer, far apart
		StringBuilder objects = new StringBuilder();
		String[] names = { "cup", "key", "pen" };
		for (int i = 0; i < names.length; i++) {
			objects.append(i == 0 ? "" : ",").append("{\"itemIdentifier\":\"" + names[i] + "\",\"layerName\":\"object\",\"imageName\":\"hog>" + names[i]
					+ "\",\"customVars\":\"locid:" + names[i] + "\",\"x\":" + (400 + 600 * i) + ",\"y\":600}");
		}
		scenes.write("c1.hog.attic", "{\"sceneName\":\"c1.hog.attic\",\"chapterId\":\"c1\",\"composite\":{\"sImages\":[" + objects + "]}}");
	}

	/** A tap at a stage point, through the screen's stage as the player's finger gives it. */
	static void tap(l stage, float x, float y) {
		com.badlogic.gdx.utils.b.d view = stage.c;
		int screenX = view.screenWidth <= 0 ? (int) x : Math.round(x * view.screenWidth / view.b + view.screenX);
		int screenY = view.screenHeight <= 0 ? Math.round(view.c - y) : Math.round(view.screenY * 2 + view.screenHeight - view.screenY - y * view.screenHeight / view.c);
		stage.b(screenX, screenY, 0, 0);
		stage.a(screenX, screenY, 0, 0);
	}

	static Vector2 centre(b actor) {
		return actor.b(new Vector2(actor.t / 2, actor.u_2 / 2));
	}

	@Test public void tappingTheListedItemsFindsThemAndFindingAllEndsTheHunt() throws Exception {
		services = new ChapterServices();
		ThogConfig hog = new ThogConfig();
		hog.scoringConfig = new ScoringConfig();
		hog.scoringConfig.comboPoints = new HashMap<>();
		hog.scoringConfig.comboTime = new HashMap<>();
		hog.scoringConfig.comboPoints.put(1, 10L);
		hog.scoringConfig.comboPoints.put(2, 20L);
		AppCore.getService(ConfigApi.class).chapterLoader.session.hog = hog;
		scenes = MissionScreenTest.open(folder);
		writeScenes();
		AppCore.putService(PlatformApi.class, new PlatformApi());
		for (Object service : new Object[] { new com.telrilin.projectx.api.social.SocialApi(), new HintReminder(), new ItemHuntController(), new com.telrilin.projectx.api.HogRewardController(), new BoosterApi() }) AppCore.registerService(service);
		ItemHuntController hunt = AppCore.getService(ItemHuntController.class);

		HogActivity attic = new HogActivity();
		attic.id = "c1.attic";
		attic.resourceId = "c1.hog.attic";
		services.chapter.hogs = new ArrayList<>(Arrays.asList(attic));
		HogContext context = new HogContext();
		context.contextId = "c1.hog.grind.attic";
		context.activityId = attic.id;
		context.mode = HogMode.ONE;
		context.tutorial = true; // the popup starts the countdown at once
		context.cost = new HashMap<>();
		context.cost.put(PlayerResources.ENERGY_KEY, 10L);
		ChallengeConfiguration challenge = new ChallengeConfiguration();
		challenge.collectingObjects = 3;
		challenge.sceneMode = SearchPhase.VALUE_0;
		challenge.objectsMode = Tier.LEVEL_0; // word slots
		challenge.winConditions = new WinConditions();
		context.challengesConfigurations = new ArrayList<>(Arrays.asList(challenge));
		services.chapter.challengeHogsContexts.add(context);
		Resource.ENERGY.setAmount(Resource.ENERGY.defaultId, 30);
		ScreenManager2 screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);

		AppCore.getService(ChapterApi2.class).startActivity(context.contextId);
		HogScreen screen = (HogScreen) screens.getCurrentScreen();
		assertEquals(3, hunt.totalItems);
		for (int frame = 0; frame < 60 * 9; frame++) AppCore.holder.render(1 / 60f); // the countdown, then the hunt runs
		assertTrue(hunt.hogActive);
		assertFalse(hunt.paused);

		BattleView board = screen.hogPanel;
		HogPanel hud = screen.hogHud;
		l stage = board.j_2;
		HogItem first = hunt.itemSlots[0];
		assertSame(first, hud.getItems()[0].getKey());
		assertEquals(first.name, ((com.badlogic.gdx.scenes.scene2d.ui.f) hud.getItems()[0].findActor("text")).getText().toString()); // the slot shows its item's word

		Vector2 at = centre(board.itemGroup.b(first.id));
		tap(stage, at.x, at.y);
		assertEquals(10, hunt.score);
		assertEquals(2, hunt.getTotalItems());
		assertNull(hud.getItems()[0].getKey());
		assertEquals("1/3", ((com.badlogic.gdx.scenes.scene2d.ui.f) hud.hud.findActor("items_count")).getText().toString());

		for (HogItem item : hunt.itemSlots.clone()) {
			if (item == null) continue;
			at = centre(board.itemGroup.b(item.id));
			tap(stage, at.x, at.y);
		}
		assertTrue(hunt.finished);
		assertFalse(hunt.hogActive);
		assertTrue(board.inputLocked);
		assertNull(AppCore.getService(ChapterApi2.class).contextId);
	}
}
