package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.dialog.SimpleDialog;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** A dialog as BasementCutsceneScreen runs it: the start node, options filtered by the dialog's own markers, a choice, the end. */
public class DialogQueueTest {
	ChapterServices services;
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() { services = new ChapterServices(); }

	@After public void tearDown() { services.release(); }

	private static DialogNode node(String id, String text, String... links) {
		DialogNode node = new DialogNode();
		node.id = node.actionId = id;
		node.dialogueText = text;
		node.links = new ArrayList<>(Arrays.asList(links));
		node.pay = new HashMap<>();
		return node;
	}

	@Test public void aTextlessStartSetsItsMarkerAndPassesOnToTheOptionsItUnlocks() {
		DialogNode start = node("start", "", "question");
		start.isRoot = true;
		start.setLocalMarkers = new ArrayList<>(Arrays.asList("asked"));
		DialogNode question = node("question", "Where were you?", "yes", "no", "missing");
		DialogNode yes = node("yes", "Home.");
		yes.checkTrueMarkers = new ArrayList<>(Arrays.asList("asked"));
		DialogNode no = node("no", "Out.");
		no.checkFalseMarkers = new ArrayList<>(Arrays.asList("asked"));
		DialogActivity activity = new DialogActivity();
		activity.id = "c1.basement";
		activity.nodes = new ArrayList<>(Arrays.asList(start, question, yes, no));
		services.chapter.dialogs.add(activity);

		DialogQueue queue = new DialogQueue();
		AppCore.registerService(queue);
		queue.register(notice -> notices.add(notice.name + (notice.args.b > 1 ? notice.args.a(1) : "")));
		OpenScreenContext context = new OpenScreenContext();
		context.id = "c1.openscreen.basement";
		context.activityId = activity.id;
		SimpleDialog dialog = new SimpleDialog();
		dialog.accept(context);
		dialog.complete();
		assertEquals(1, queue.activeDialogs.size);
		assertEquals(yes, queue.activeDialogs.get(0));

		queue.findType("yes");
		assertEquals(0, queue.activeDialogs.size);
		queue.findType("nothing");
		assertEquals(Arrays.asList("EVENT_SELECT_DIALOG", "next_dialogtrue", "EVENT_SELECT_DIALOG", "next_dialogfalse", "finish_dialog"), notices);
	}
}
