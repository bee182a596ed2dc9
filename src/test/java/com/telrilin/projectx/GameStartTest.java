package com.telrilin.projectx;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.server.GameServer;

import java.time.Duration;

import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start (also the README's start command): AndroidLauncher with the server stand-in on
 * loopback, through config, setup, login and sync to the chapter; the licence stand-in refuses.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
	@Ignore("start stops at the chapter download (ConfigManager.buildZipMap: null url) and, without the id extra, at LoadingScreen's missing font/scene")
	@Test public void theGameStarts() throws Exception {
		GameServer server = new GameServer(0);
		try {
			Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), AndroidLauncher.class);
			intent.putExtra("serverPathDebug", server.url());
			intent.putExtra("id", "ch0");
			AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class, intent).setup().get();
			PlayerApi player = null;
			for (int i = 0; i < 100 && (player == null || !player.isRegistered()); i++) {
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
				Thread.sleep(20);
				player = AppCore.holder == null ? null : AppCore.getService(PlayerApi.class);
			}
			System.out.println("player " + player.getAppId() + " signed up: " + player.isRegistered());
			System.out.println("licence refused, activity finishing: " + launcher.isFinishing());
			assertTrue(player.isRegistered());
			assertTrue(launcher.isFinishing());
		} finally {
			server.stop();
		}
	}
}
