package com.telrilin.projectx.screen.impl.minigame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.telrilin.overlap2d.model.CompositeVO;
import com.telrilin.overlap2d.model.SceneVO;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.minigames.MiniGamesTest;
import com.telrilin.projectx.api.minigames.ProtocolApiS;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.DecodingActivity;
import com.telrilin.projectx.protocol.activity.DecodingContext;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Mini-games whose rules live in their screens, on MiniGamesTest's services; every scene loads empty (engine scenes are not in the tree). */
public class MiniGameScreensTest {
	final MiniGamesTest services = new MiniGamesTest();
	ChapterApi2 chapters;

	@Before public void setUp() throws Exception {
		services.services();
		Gdx.app = ChapterServices.androidApp();
		cm.common.gdx.app.AppContext.instance = new cm.common.gdx.app.AppContext(null, null, new cm.common.gdx.builder.MapFactory(), null, null, null);
		cm.common.gdx.builder.ActorBuilders.lifecycle().create();
		com.telrilin.projectx.api.SceneLoader scenes = new com.telrilin.projectx.api.SceneLoader();
		File file = File.createTempFile("scene", ".dt");
		file.deleteOnExit();
		scenes.sceneNames = new com.badlogic.gdx.assets.loader.q() {
			@Override public com.badlogic.gdx.c.a a(String name) { return new com.badlogic.gdx.files.FileHandle(null, file.getPath(), com.badlogic.gdx.Files.FileType.Absolute); }
		};
		scenes.sceneService = (cm.common.gdx.api.assets2.AssetLoader) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {cm.common.gdx.api.assets2.AssetLoader.class}, (proxy, method, args) -> {
			SceneVO scene = new SceneVO();
			scene.sceneName = (String) args[0];
			scene.composite = new CompositeVO();
			return scene;
		});
		AppCore.registerService(scenes);
		chapters = AppCore.getService(ChapterApi2.class);
		chapters.chapter = new ConfigEntry(new Chapter(), 1);
	}

	@After public void tearDown() {
		Gdx.app = null;
		services.release();
	}

	/** The codes are entered symbol by symbol; a wrong symbol starts the code again, and the last code ends the round. */
	@Test public void decodingEndsWhenTheLastCodeIsEntered() {
		AppCore.getService(ConfigApi.class).chapterLoader.session.miniGames.rewards.put(GateType.ACTIVITY_DECODING, new MiniGameRewardConfig());
		ProtocolApiS game = new ProtocolApiS();
		AppCore.registerService(game);
		DecodingActivity activity = new DecodingActivity();
		activity.id = "code";
		activity.sequence1 = new ArrayList<>(Arrays.asList(3, 1));
		activity.sequence2 = new ArrayList<>(Arrays.asList(2));
		chapters.chapter.data.decodings = new ArrayList<>(Arrays.asList(activity));
		DecodingContext context = new DecodingContext();
		context.id = "c1.decoding.1";
		context.activityId = "code";
		chapters.chapter.data.storyDecodingContexts = new ArrayList<>(Arrays.asList(context));
		DecodingMinigameScreen screen = new DecodingMinigameScreen();
		screen.accept(context); // as the screen's show hands it the "context_id" argument
		game.complete();
		assertEquals(2, screen.codes.size());
		screen.enter(3);
		screen.enter(2); // wrong: the first code starts again
		screen.enter(1);
		assertEquals(0, screen.code);
		screen.enter(3);
		screen.enter(1);
		assertFalse(game.isEnded());
		screen.enter(2);
		assertTrue(game.isEnded());
	}
}
