package com.telrilin.projectx.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.AnswerButton;
import com.telrilin.projectx.gen.overlay.DialogScreen;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.DialogNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A dialog's graph as the player goes through it: nodes without text pass on, and the answers offered follow the dialog's own markers. */
@RunWith(RobolectricTestRunner.class)
public class DialogQueueTest {
	static DialogNode node(String id, String text, String... links) {
		DialogNode node = new DialogNode();
		node.id = id;
		node.dialogueText = text;
		node.menuText = id + ".menu";
		node.links = new ArrayList<>(Arrays.asList(links));
		node.keywords = new ArrayList<>();
		node.pay = new HashMap<>();
		return node;
	}

	static String text(Object label) {
		return ((f) label).getText().toString();
	}

	/**
	 * The textless start sets its marker and passes on to the question; of its answers, the one that needs the marker and a free one
	 * are offered (the one the marker blocks and a link to no node are not); tapped, its line shows, and a tap ends the activity.
	 */
	@Test public void aTextlessStartSetsTheMarkerThatPicksTheAnswersOffered() throws Exception {
		TestGame game = new TestGame();
		SyncApiTest.dialogScenes(game);
		game.strings("ch0", "question=Where were you?", "yes=Home.", "yes.menu=At home", "no.menu=Out", "maybe.menu=Maybe");
		DialogNode start = node("start", "", "question");
		start.isRoot = true;
		start.setLocalMarkers = new ArrayList<>(Arrays.asList("asked"));
		DialogNode yes = node("yes", "yes"), no = node("no", "no");
		yes.checkTrueMarkers = new ArrayList<>(Arrays.asList("asked"));
		no.checkFalseMarkers = new ArrayList<>(Arrays.asList("asked"));
		Chapter chapter = SettingsApiTest.chapter();
		chapter.dialogs.get(0).nodes = new ArrayList<>(Arrays.asList(start, node("question", "question", "maybe", "no", "missing", "yes"), yes, no, node("maybe", "maybe")));
		game.chapter(chapter).start("id", "ch0.dialog.talk");
		game.waitFor("the dialog", () -> game.screen() instanceof com.telrilin.projectx.screen.impl.DialogScreen);
		DialogScreen panel = game.find("dialog_panel");
		game.frames(120); // the line types out

		assertEquals("Where were you?", text(panel.findActor("ui_message_label")));
		AnswerButton maybe = panel.findActor("answerButton3"), home = panel.findActor("answerButton4"); // two answers: the lower two buttons (the scene's buttons overlap, the last on top)
		assertEquals("At home", text(home.findActor("text")));
		assertEquals("Maybe", text(maybe.findActor("text")));
		assertTrue(TestGame.shown(home) && TestGame.shown(maybe) && !TestGame.shown(panel.findActor("answerButton1")) && !TestGame.shown(panel.findActor("answerButton2")));
		game.tap(home);
		game.frames(120);
		assertEquals("Home.", text(panel.findActor("ui_message_label")));
		game.tap(panel);
		game.frames(60);
		assertNull(AppCore.getService(ChapterApi2.class).contextId);
	}
}
