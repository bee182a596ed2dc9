package com.telrilin.projectx.debug;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import cm.common.serial.StringKeyStorable;

import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.ChapterServices;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/** Debug settings stored on the device (external pairs) become the app's properties at setup. */
public class DebugApiTest {
	final Map<String, byte[]> files = new HashMap<>();

	@After public void release() { ChapterServices.releaseSaves(); }

	@Test public void storedExternalPairsBecomeProperties() {
		ChapterServices.savesIn(files);
		Gdx.app = ChapterServices.androidApp();
		AppCore.putService(ScreenManager.class, new ScreenManager2(null, null));
		StringKeyStorable external = new StringKeyStorable("debugExternalApi.brb", "daerasda");
		external.put("serverPathDebug", "http://127.0.0.1:1/");
		external.put("versionCode", 7);
		external.flush();

		new DebugApi().setup();
		assertEquals("http://127.0.0.1:1/", AppCore.getProperty("serverPathDebug"));
		assertEquals("7", AppCore.getProperty("versionCode"));
	}
}
