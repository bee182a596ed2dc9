package com.telrilin.projectx.l10n;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.NamedStorage;

import com.telrilin.projectx.api.SettingsApi;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;

/** The language the player chose, kept in the settings, is the one the game's texts load in. */
public class LocalizationTest {
	@After public void release() {
		AbstractStorable.setSerializerFactory(null);
	}

	@Test public void theStoredLanguageIsUsedAndAnUnsupportedOneFallsBackToEnglish() {
		if (AppCore.holder == null) AppCore.holder = new AppHolder();
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		AbstractStorable.setSerializerFactory(() -> new NamedStorage() { // nothing saved yet
			@Override public boolean isVersioned() { return false; }
			@Override public void reset() {}
			@Override public boolean isKeyed() { return false; }
		});
		AppCore.putService(ObjectRegistry.class, registry);
		SettingsApi settings = new SettingsApi();
		AppCore.putService(SettingsApi.class, settings);
		settings.create();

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
}
