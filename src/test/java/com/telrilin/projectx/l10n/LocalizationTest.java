package com.telrilin.projectx.l10n;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderImpl;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.SettingsApi;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The language the player chose, kept in the settings, is the one the game's texts load in. */
public class LocalizationTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@After public void release() { ChapterServices.releaseSaves(); }

	private void settings() {
		ChapterServices.savesIn(new HashMap<>()); // nothing saved yet
		SettingsApi settings = new SettingsApi();
		AppCore.putService(SettingsApi.class, settings);
		settings.create();
	}

	@Test public void theStoredLanguageIsUsedAndAnUnsupportedOneFallsBackToEnglish() {
		settings();
		SettingsApi.GameSettings.LANGUAGE.setValue(Locale.FRENCH);
		Localization localization = new Localization();
		localization.create();
		assertEquals(Locale.FRENCH, Localization.getLocale());

		SettingsApi.GameSettings.LANGUAGE.setValue(new Locale("pt", "BR"));
		localization.create();
		assertEquals(Locale.ENGLISH, Localization.getLocale());

		// the language sent to the server and the one shown map both ways for every supported locale
		for (Locale locale : Localization.supportedLocales) {
			assertEquals(locale, Localization.toLocale(Localization.toLanguageEnum(locale)));
		}
		localization.dispose();
	}

	/** LanguagePopup's change: setLanguage, then loadBundle("base") must give the new language's texts. */
	@Test public void aLanguageChangeLoadsTheNewLanguagesTexts() throws Exception {
		settings();
		Gdx.app = ChapterServices.androidApp();
		tmp.newFolder("l10n");
		java.nio.file.Files.write(tmp.newFile("l10n/base_en.properties").toPath(), "title=Case\n".getBytes(StandardCharsets.UTF_8));
		java.nio.file.Files.write(tmp.newFile("l10n/base_fr.properties").toPath(), "title=Affaire\n".getBytes(StandardCharsets.UTF_8));
		Gdx.files = new Files(tmp.getRoot(), tmp.getRoot());
		AssetLoaderImpl assets = new AssetLoaderImpl();
		assets.getManager().a(L10nBundle.class, new L10nBundleLoader(new com.badlogic.gdx.assets.loader.j()));
		AppCore.putService(AssetLoader.class, assets);
		SettingsApi.GameSettings.LANGUAGE.setValue(Locale.ENGLISH);
		Localization localization = new Localization();
		localization.create();
		assertEquals("Case", Localization.getString("base", "title"));

		localization.setLanguage("fr");
		localization.loadBundle("base");
		assertEquals("Affaire", Localization.getString("base", "title"));
		localization.dispose();
	}
}
