package com.telrilin.projectx.screen.impl.minigame;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.config.ConfigEntry;
import com.telrilin.projectx.api.minigames.ProtocolApiAd;
import com.telrilin.projectx.gen.overlay.FlipCard;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.HackingActivity;
import com.telrilin.projectx.protocol.activity.HackingContext;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameConfig;
import com.telrilin.projectx.protocol.config.minigame.MiniGameRewardConfig;
import com.telrilin.projectx.scene.TestScenes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The hacking board built from its scene: nine flip cards made from the "item" card, and the password's symbols. */
public class HackingScreenTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	TestScenes scenes;

	@After public void tearDown() {
		com.telrilin.projectx.model.player.Resource.playerResources = null;
		scenes.release();
	}

	static String image(String name) { return "{\"itemIdentifier\":\"" + name + "\",\"imageName\":\"ui>s\"}"; }

	/** The card showing the wanted symbol takes a tap; the password's last symbol ends the round. */
	@Test public void tappingTheCardsShowingThePasswordEndsTheRound() throws Exception {
		AppCore.setProperty("viewportWidth", "1280");
		AppCore.setProperty("viewportHeight", "768");
		scenes = new TestScenes(folder.getRoot()).atlas("ui", "s");
		StringBuilder cards = new StringBuilder();
		for (int i = 1; i <= 9; i++) cards.append(",{\"itemIdentifier\":\"item@").append(i).append("\"}");
		scenes.write("base.minigame.hud", "{\"composite\":{}}");
		scenes.write("base.minigame.hacking", "{\"composite\":{\"sImages\":[" + image("tutorial") + "],\"sComposites\":["
				+ "{\"itemIdentifier\":\"symbols\",\"composite\":{\"sImages\":[" + image("a") + "," + image("b") + "," + image("c") + "]}},"
				+ "{\"itemIdentifier\":\"item\",\"customVars\":\"genName:FlipCard\",\"composite\":{\"sImages\":[" + image("image") + ","
				+ image("image2") + "," + image("bg") + "," + image("selected") + "," + image("wrong") + "]}}" + cards + "]}}");
		ConfigApi config = new ConfigApi();
		config.chapterLoader.session = new TConfig();
		config.chapterLoader.session.miniGames = new MiniGameConfig();
		config.chapterLoader.session.miniGames.rewards = new HashMap<>();
		config.chapterLoader.session.miniGames.rewards.put(GateType.ACTIVITY_HACKING, new MiniGameRewardConfig());
		AppCore.registerService(config);
		ChapterApi2 chapters = new ChapterApi2();
		AppCore.registerService(chapters);
		chapters.chapter = new ConfigEntry(new Chapter(), 1);
		HackingActivity activity = new HackingActivity();
		activity.id = "pc";
		activity.password = "ca";
		chapters.chapter.data.hackings = new ArrayList<>(Arrays.asList(activity));
		HackingContext context = new HackingContext();
		context.id = "c1.hacking.1";
		context.activityId = "pc";
		chapters.chapter.data.storyHackingContexts = new ArrayList<>(Arrays.asList(context));
		AppCore.putService(cm.common.gdx.api.audio.AudioApi.class, (cm.common.gdx.api.audio.AudioApi) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {cm.common.gdx.api.audio.AudioApi.class}, (proxy, method, args) -> null));
		com.telrilin.projectx.model.player.PlayerApi player = new com.telrilin.projectx.model.player.PlayerApi();
		player.playerState.stashes = new cm.common.util.impl.ArrayMap(String.class, com.badlogic.gdx.utils.a_2.class, false, 2); // as MiniGamesTest
		com.telrilin.projectx.model.player.Resource.playerResources = player.playerState;
		ProtocolApiAd game = new ProtocolApiAd();
		AppCore.registerService(game);
		game.setup();
		HackingMinigameScreen screen = new HackingMinigameScreen();
		screen.accept(context);
		game.complete();
		for (String symbol : new String[] {"c", "a"}) {
			assertFalse(game.isEnded());
			FlipCard wanted = null;
			for (int i = 1; i <= 9; i++) {
				FlipCard card = screen.findActor("item@" + i);
				if (card.selectedCard != null) wanted = card;
			}
			assertTrue(symbol.equals(wanted.selectedCard.getName()));
			while (!wanted.isSelected2()) { wanted.dispose(); wanted.a(1f); }
			com.badlogic.gdx.scenes.scene2d.InputEvent tap = new com.badlogic.gdx.scenes.scene2d.InputEvent();
			tap.f = wanted;
			for (Object listener : wanted.getListeners()) // the button's click (its sound), then the screen's
				if (listener instanceof com.badlogic.gdx.scenes.scene2d.utils.f) ((com.badlogic.gdx.scenes.scene2d.utils.f) listener).a(tap, 1, 1);
		}
		assertTrue(game.isEnded());
	}
}
