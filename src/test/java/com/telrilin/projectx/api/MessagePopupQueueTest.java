package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.scene.TestScenes;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Toasts (base.actor.toast) go over the screens one after another, each message once while queued. */
public class MessagePopupQueueTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	TestScenes scenes;

	@After public void release() {
		scenes.release();
		Gdx.gl = null;
		Gdx.graphics = null;
	}

	@Test public void queuedMessagesShowOneAfterAnother() throws Exception {
		scenes = new TestScenes(folder.getRoot()).atlas("base-generic", "toast-bg");
		scenes.write("base.actor.toast", "{\"sceneName\":\"base.actor.toast\",\"composite\":{"
				+ "\"sImages\":[{\"itemIdentifier\":\"background\",\"imageName\":\"base-generic>toast-bg\"}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\",\"width\":200,\"height\":40}]}}");
		ScreenManager2 screens = scenes.screens();
		MessagePopupQueue queue = new MessagePopupQueue();
		AppCore.registerService(queue);
		queue.findType("Network Error");
		queue.findType("Saved");
		queue.findType("Network Error"); // already waiting: not shown twice

		StringBuilder shown = new StringBuilder();
		Object last = null;
		for (int frame = 0; frame < 60 * 12; frame++) {
			AppCore.holder.render(1 / 60f);
			if (queue.popup != null && queue.popup.k_2 != null && queue.popup.o_2 != last) {
				last = queue.popup.o_2;
				shown.append(last).append(';');
				assertSame(screens.getOverlay().e, queue.popup.k_2);
				assertEquals(last, ((f) queue.popup.findActor("text")).getText().toString());
			}
		}
		assertEquals("Network Error;Saved;", shown.toString());
		assertNull(queue.popup.k_2); // the last one is gone too
		assertEquals(0, queue.messages.b);
	}
}
