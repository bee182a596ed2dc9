package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.backends.android.e;
import com.telrilin.projectx.api.SettingsApi.GameSettings;
import com.telrilin.projectx.protocol.config.TConfig;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings popup's sound and music toggles, as the audio follows them and as they are kept. */
@RunWith(RobolectricTestRunner.class)
public class SettingsApiTest {
	@After public void quiet() {
		AppCore.setProperty("noSound", null);
	}

	static <T> T load(String name, Class<T> type) throws Exception {
		File assets = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ext_assets");
		assets.mkdirs();
		new File(assets, name).createNewFile();
		AssetLoader loader = AppCore.getService(AssetLoader.class);
		loader.load(name, type);
		loader.finishLoading2();
		return loader.get(name, type);
	}

	@Test public void theTogglesSetTheVolumesOfWhatPlays() throws Exception {
		EconomyApp.start(new TConfig());
		AudioApi audio = AppCore.getService(AudioApi.class);
		e.Music theme = (e.Music) load("theme", com.badlogic.gdx.b.a.class);
		e.Sound rain = (e.Sound) load("rain", com.badlogic.gdx.b.b.class);
		audio.loopMusic("theme");
		audio.setMusicVolume("theme", 0.5f);
		long loop = audio.loopSound("rain", 0.5f);

		SettingsApi.musicToggleListener.accept(false);
		assertFalse(GameSettings.MUSIC.isEnabled());
		assertTrue(audio.getVolume().isMuted());
		assertEquals(0f, theme.e(), 0f);
		SettingsApi.musicToggleListener.accept(true);
		assertEquals(1f, theme.e(), 0f);

		SettingsApi.soundToggleListener.accept(false);
		assertFalse(GameSettings.SOUNDS.isEnabled());
		assertEquals(0f, audio.vfxVolume().get(), 0f);
		assertEquals(0f, rain.instances.get(loop)[0], 0f);
		assertFalse(audio.getVolume().isMuted()); // the music plays on
	}

	@Test public void theTogglesAreKeptForTheNextStartUnlessTheDeviceSaysNoSound() {
		EconomyApp.start(new TConfig());
		SettingsApi.musicToggleListener.accept(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); // frames save what changed

		EconomyApp.start(new TConfig());
		AudioApi audio = AppCore.getService(AudioApi.class);
		assertFalse(GameSettings.MUSIC.isEnabled());
		assertTrue(audio.getVolume().isMuted());
		assertEquals(1f, audio.vfxVolume().get(), 0f);

		AppCore.setProperty("noSound", "true");
		EconomyApp.start(new TConfig());
		audio = AppCore.getService(AudioApi.class);
		assertEquals(0f, audio.vfxVolume().get(), 0f);
		assertTrue(GameSettings.SOUNDS.isEnabled()); // the stored setting stays
	}
}
