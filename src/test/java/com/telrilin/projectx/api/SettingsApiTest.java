package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApi.GameSettings;
import com.telrilin.projectx.api.social.SocialApi;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.social.SocialUserInfo;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import com.telrilin.projectx.screen.impl.SettingsScreen;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's sound and music toggles, as the audio follows them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsApiTest {
	static final String BUTTON = "{\"itemIdentifier\":\"%s\",\"tags\":[\"button\"],\"x\":%d,\"y\":%d,\"width\":100,\"height\":60,\"composite\":{}}";

	/** The settings screen (its toggles, buttons, language flag and version) and the close button. */
	public static void settingsScenes(TestGame game) throws Exception {
		StringBuilder buttons = new StringBuilder();
		String[] names = {"music", "sfx", "facebook", "in_app", "storage", "notifications", "rateus", "report"};
		for (int i = 0; i < names.length; i++) buttons.append(String.format(BUTTON, names[i], 100 + 130 * i, 300)).append(',');
		game.write("base.screen.settings", "{\"composite\":{\"sComposites\":[" + buttons
				+ "{\"itemIdentifier\":\"language\",\"customVars\":\"genName:LanguageFlagWidget\",\"x\":100,\"y\":500,\"width\":100,\"height\":60,\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"flag\",\"imageName\":\"base-generic>US\"}],\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"version\",\"text\":\"\"}]}}");
		game.write("base.screen_close_btn", "{\"composite\":{\"sComposites\":[" + String.format(BUTTON, "close", 0, 0) + "]}}");
		game.atlas("base-generic", "px", "pop-up-vignette-bg-9", "US", "FR");
	}

	/** Chapter ch0 with its root mission, a dialog the player starts from the board. */
	public static Chapter chapter() throws Exception {
		Chapter chapter = SyncApiTest.chapter(SyncApiTest.talk("ch0.dialog.talk"));
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_DIALOG, "ch0.dialog.talk")));
		return chapter;
	}

	/** Play opens the settings screen (the start's "screen"): music off mutes the music only, sounds off silences the effects, and both come back on. */
	@Test public void theTogglesSetTheVolumesOfMusicAndSounds() throws Exception {
		TestGame game = new TestGame();
		settingsScenes(game);
		game.board(chapter(), "screen", "com.telrilin.projectx.screen.impl.SettingsScreen");
		assertTrue(game.screen() instanceof SettingsScreen);
		AudioApi audio = AppCore.getService(AudioApi.class);
		assertFalse(audio.getVolume().isMuted());

		game.tap(game.find("music"));
		assertFalse(GameSettings.MUSIC.isEnabled());
		assertTrue(audio.getVolume().isMuted());
		assertEquals(1f, audio.vfxVolume().get(), 0f);
		game.tap(game.find("sfx"));
		assertFalse(GameSettings.SOUNDS.isEnabled());
		assertEquals(0f, audio.vfxVolume().get(), 0f);

		game.tap(game.find("music"));
		game.tap(game.find("sfx"));
		assertTrue(GameSettings.MUSIC.isEnabled() && GameSettings.SOUNDS.isEnabled());
		assertFalse(audio.getVolume().isMuted());
		assertEquals(1f, audio.vfxVolume().get(), 0f);
	}

	/** A player linked to Facebook opens the settings: its toggle shows the link, and the account stays linked. */
	@Test public void theSettingsKeepTheLinkedFacebookAccount() throws Exception {
		TestGame game = new TestGame();
		settingsScenes(game);
		game.onTitle = () -> AppCore.getService(SocialApi.class).loginWith(SocialType.FACEBOOK, new SocialUserInfo(SocialType.FACEBOOK, "fb-1", "Ann"), null, true, Boolean.FALSE);
		game.board(chapter(), "screen", "com.telrilin.projectx.screen.impl.SettingsScreen");
		assertTrue(game.screen() instanceof SettingsScreen);
		game.frame();
		assertTrue(((StatefulImageButton) game.find("facebook")).isChecked());
		assertTrue(SocialType.FACEBOOK.isLinked());
	}
}
