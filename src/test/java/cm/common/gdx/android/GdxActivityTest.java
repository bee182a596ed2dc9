package cm.common.gdx.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.assets2.AssetLoader;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.backends.android.e;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApiTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's music follows the activity and its window, as GdxActivity hands their changes to the game's audio. */
@RunWith(RobolectricTestRunner.class)
public class GdxActivityTest {
	/**
	 * The board's theme plays; paused with the activity, it stays paused while the activity resumes without the window's focus
	 * (under the lock screen), and plays again once the window has the focus.
	 */
	@Test public void theBoardsMusicPausesWithTheGameAndPlaysAgainOnceTheWindowHasTheFocus() throws Exception {
		TestGame game = new TestGame();
		game.write("menu_theme", "").write("dialogue_theme", "");
		game.board(SettingsApiTest.chapter()); // a dialog the board offers
		e.Music theme = (e.Music) AppCore.getService(AssetLoader.class).get("dialogue_theme", com.badlogic.gdx.b.a.class);
		assertTrue(theme.playing);

		game.launcher.onWindowFocusChanged(false);
		game.launcher.listener.e(); // the activity paused
		assertFalse(theme.playing);
		game.launcher.listener.f(); // and resumed, its window still without the focus
		assertFalse(theme.playing);
		game.launcher.onWindowFocusChanged(true);
		assertTrue(theme.playing);
	}
}
