package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.AppHolder;
import cm.common.serial.AbstractStorable;
import cm.common.serial.NamedStorage;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.dialog.ChapterDialog;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.InterrogationActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interrogation runs through its dialog graph: options follow the markers the player's answers set. */
@RunWith(RobolectricTestRunner.class) // apart from the plain tests' half-made schedulers
public class DialogQueueTest {
	@After public void release() {
		AbstractStorable.setSerializerFactory(null);
		AppContext.instance = null;
	}

	private static DialogNode node(String id, String text, String... links) {
		DialogNode node = new DialogNode();
		node.id = id;
		node.dialogueText = text;
		node.links = new ArrayList<>(Arrays.asList(links));
		return node;
	}

	@Test public void aTextlessRootLeadsOnAndAnAnswersLocalMarkerHidesTheOptionsItBlocks() {
		AppContext.instance = new AppContext(null, null, null, null, null, new ThreadLocalStringBuilder());
		AppCore.holder = new AppHolder();
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getReturnType() == Application.ApplicationType.class ? Application.ApplicationType.Android : null);
		ObjectRegistry registry = new ObjectRegistry();
		registry.create();
		AppCore.putService(ObjectRegistry.class, registry);
		AbstractStorable.setSerializerFactory(() -> new NamedStorage() { // nothing saved yet
			@Override public boolean isVersioned() { return false; }
			@Override public void reset() {}
			@Override public boolean isKeyed() { return false; }
		});
		AppCore.putService(ConfigApi.class, new ConfigApi());
		PlayerApi player = new PlayerApi();
		player.setup();
		AppCore.putService(PlayerApi.class, player);
		DialogQueue queue = new DialogQueue();
		AppCore.putService(DialogQueue.class, queue);

		DialogNode root = node("root", null, "who"), who = node("who", "Who are you?", "ask", "leave");
		root.isRoot = true;
		DialogNode ask = node("ask", "Where were you?", "who"), leave = node("leave", "Goodbye.");
		ask.setLocalMarkers = new ArrayList<>(List.of("asked"));
		leave.checkFalseMarkers = new ArrayList<>(List.of("asked")); // only until the question is asked
		InterrogationActivity activity = new InterrogationActivity();
		activity.nodes = new ArrayList<>(List.of(root, who, ask, leave));
		ChapterDialog dialog = new ChapterDialog();
		dialog.accept(activity);
		List<String> shown = new ArrayList<>();
		queue.register(notice -> {
			if (notice.is("next_dialog")) shown.add(((DialogNode) notice.getValue(0)).id + notice.getValue(1) + queue.activeDialogs);
			else shown.add(notice.name);
		});

		dialog.complete();
		queue.showDialog(ask);
		queue.showDialog(who);
		queue.showDialog(null);
		assertEquals(List.of("EVENT_SELECT_DIALOG", "whotrue[" + ask + ", " + leave + "]",
				"EVENT_SELECT_DIALOG", "askfalse[" + who + "]",
				"EVENT_SELECT_DIALOG", "whofalse[" + ask + "]", "finish_dialog"), shown);
		assertEquals(List.of("asked"), ask.setLocalMarkers); // the dialog data stays as loaded
	}
}
