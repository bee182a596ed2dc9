package com.telrilin.projectx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.server.GameServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The program's start: AndroidLauncher with the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Test public void theGameStarts() throws Exception {
		GameServer server = new GameServer(0);
		try {
			Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AndroidLauncher.class);
			intent.putExtra("serverPathDebug", server.url());
			ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class, intent).setup();
			for (int i = 0; i < 50; i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
			}
			assertNotNull(AppCore.getService(ScreenManager.class));
			System.out.println("finishing: " + controller.get().isFinishing());
		} finally {
			server.stop();
		}
	}
}
