package cm.common.gdx.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import cm.common.gdx.PlatformFactory;
import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.async.ThreadExecutor;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.e;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The backend starts the application from the Activity and runs its frames on the main looper. */
@RunWith(RobolectricTestRunner.class)
public class GdxActivityTest {
	public static class Launcher extends GdxActivity {
		@Override protected void onCreate(Bundle bundle) {
			super.onCreate(bundle);
			new File(getFilesDir(), "ext_assets").mkdirs();
			try {
				new File(getFilesDir(), "ext_assets/menu_theme").createNewFile();
			} catch (java.io.IOException ex) {
				throw new RuntimeException(ex);
			}
			AppContext.instance = new AppContext(new ArrayBase(), new Placeholder(), new WeakMapFactory(), new AssetLoaderUtil(), new PlatformFactory(), new ThreadLocalStringBuilder());
			initialize(new AppCore(() -> AppCore.putService(CrashHandler.class, new ThreadExecutor())), new AndroidApplicationConfiguration());
		}
	}

	@Test public void aQueuedAssetLoadsAsFramesRunAndItsCallbackFires() {
		ActivityController<Launcher> controller = Robolectric.buildActivity(Launcher.class).setup();
		AssetLoader assets = AppCore.getService(AssetLoader.class);
		final boolean[] fired = {false};
		assets.load("menu_theme", com.badlogic.gdx.b.a.class);
		assets.addCallback(() -> fired[0] = true);
		assertFalse(fired[0]);

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertTrue(fired[0]);
		assertTrue(assets.isLoaded("menu_theme", com.badlogic.gdx.b.a.class));

		// the game's audio service pauses the music with the Activity and plays it again on resume
		AppCore.getService(AudioApi.class).loopMusic("menu_theme");
		e.Music music = (e.Music) assets.get("menu_theme", com.badlogic.gdx.b.a.class);
		assertTrue(music.playing);
		controller.pause();
		assertFalse(music.playing);
		controller.resume();
		assertTrue(music.playing);
		controller.pause().stop().destroy();
	}
}
