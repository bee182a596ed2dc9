package com.telrilin.projectx;

import static org.junit.Assert.assertFalse;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.screen.impl.DialogScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start's login step with the server out of reach. */
@RunWith(RobolectricTestRunner.class)
public class StartupFlowTest {
	/** Without a login answer the start goes on to the chapter's activity, offline, the player unregistered and interaction off. */
	@Test public void withoutALoginAnswerTheGameGoesOnOfflineWithInteractionOff() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		game.chapter(SyncApiTest.chapter(SyncApiTest.talk("ch0.dialog.talk")));
		game.start("serverPathDebug", "http://127.0.0.1:1/", "id", "ch0.dialog.talk");
		game.waitFor("the activity", () -> game.screen() instanceof DialogScreen);

		assertFalse(AppCore.getService(PlayerApi.class).isRegistered());
		assertFalse(AppCore.getService(PlatformApi.class).isInteractionEnabled());
	}
}
