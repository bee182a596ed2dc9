package com.telrilin.projectx.l10n;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.SettingsApi.GameSettings;
import com.telrilin.projectx.api.SettingsApiTest;
import com.telrilin.projectx.gen.overlay.LanguageItem;
import com.telrilin.projectx.protocol.rpc.ChapterStatus;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.LanguagePopup;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language the player picks on the settings screen is the one the game's texts are shown in. */
@RunWith(RobolectricTestRunner.class)
public class LocalizationTest {
	static String text(b label) {
		return ((com.badlogic.gdx.scenes.scene2d.ui.f) label).getText().toString();
	}

	/** A setLanguage call's arguments carry French: field 2, an i32, is 1. */
	static boolean carriesFrench(byte[] body) {
		return new String(body, StandardCharsets.ISO_8859_1).contains("\u0008\u0000\u0002\u0000\u0000\u0000\u0001");
	}

	/** The popup's language item that shows the name. */
	static LanguageItem item(b actor, String name) {
		if (actor instanceof LanguageItem && name.equals(text(((Group) actor).findActor("text")))) return (LanguageItem) actor;
		for (int i = 0; actor instanceof Group && i < ((Group) actor).H.b; i++) {
			LanguageItem found = item(((Group) actor).H.a(i), name);
			if (found != null) return found;
		}
		return null;
	}

	/**
	 * The settings screen's flag opens the languages that the config publishes; French, accepted, goes to the server and the game
	 * starts again on the board in French, its texts that French lacks in English.
	 */
	@Test public void aLanguageChosenInTheSettingsShowsTheGameInIt() throws Exception {
		TestGame game = new TestGame();
		SettingsApiTest.settingsScenes(game);
		String item = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:%s\",\"width\":300,\"height\":80,\"composite\":{"
				+ "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"price\",\"text\":\"\"}]}}";
		game.write("base.screen.main", "{\"chapterId\":\"base\",\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"missions\",\"width\":600,\"height\":700,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"activities\",\"x\":640,\"width\":600,\"height\":700,\"composite\":{}},"
				+ String.format(item, "mission", "MissionItemView") + "," + String.format(item, "activity", "ActivityComponent") + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"greeting\",\"customVars\":\"locid:m.greeting\",\"text\":\"\"},{\"itemIdentifier\":\"case\",\"customVars\":\"locid:m.case\",\"text\":\"\"}]}}");
		game.strings("base", "m.greeting=Hello", "m.case=Case").write("l10n/base_fr.properties", "m.greeting=Bonjour");
		game.write("base.popup.language", "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"scroll_container\",\"customVars\":\"genName:LookupList\",\"width\":600,\"height\":400,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"scroll_bar\",\"customVars\":\"genName:ScrollBarWidget\",\"x\":620,\"width\":20,\"height\":400,\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"scroll\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"scrollKnob\",\"imageName\":\"base-generic>px\"}]}},"
				+ "{\"itemIdentifier\":\"accept\",\"tags\":[\"button\"],\"x\":700,\"width\":100,\"height\":60,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"language\",\"customVars\":\"genName:LanguageItem\",\"width\":250,\"height\":80,\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"flag\",\"imageName\":\"base-generic>US\"}],\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}]}}");
		game.config(config -> config.publishedLanguages = new ArrayList<>(Arrays.asList(ChapterStatus.CODE_0, ChapterStatus.CODE_1)));
		game.board(SettingsApiTest.chapter(), "screen", "com.telrilin.projectx.screen.impl.SettingsScreen");

		game.tap(game.find("language"));
		LanguagePopup popup = AppCore.getService(PopupManager.class).findPopup(LanguagePopup.class);
		assertTrue(TestGame.shown(popup));
		game.tap(item(popup, "FRAN\u00c7AIS"));
		game.tap(popup.content.b("accept"));
		game.waitFor("the board in French", () -> game.screen() instanceof MissionScreen && TestGame.shown(game.find("greeting")));
		List<byte[]> sent = game.server.received("setLanguage"); // at each login, and at the change
		assertTrue(sent.size() >= 2 && carriesFrench(sent.get(1)) && !carriesFrench(sent.get(0)));
		assertEquals(Locale.FRENCH, GameSettings.LANGUAGE.getValue());
		assertEquals("Bonjour", text(game.find("greeting")));
		assertEquals("Case", text(game.find("case")));
	}
}
