package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager2;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.AnswerButton;
import com.telrilin.projectx.gen.overlay.DialogScreen;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.scene.TestScenes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The story's dialog screen, opened as the chapter opens an activity and played by taps and frames. */
public class StoryScreensTest {
	@Rule public TemporaryFolder folder = new TemporaryFolder();
	ChapterServices services;
	TestScenes scenes;
	ChapterApi2 chapterApi;
	ScreenManager2 screens;
	final List<String> notices = new ArrayList<>();

	@Before public void setUp() throws Exception {
		services = new ChapterServices();
		scenes = MissionScreenTest.open(folder);
		chapterApi = AppCore.getService(ChapterApi2.class);
		chapterApi.chapter.data.actors = new ArrayList<>();
		chapterApi.register(notice -> notices.add(notice.name));
		screens = (ScreenManager2) AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		screens.showScreen(MissionScreen.class);
	}

	@After public void release() {
		scenes.release();
		services.release();
		Gdx.gl = Gdx.gl20 = null;
		Gdx.graphics = null;
	}

	void frames(int count) {
		for (int frame = 0; frame < count; frame++) AppCore.holder.render(1 / 60f);
	}

	/** A finger down and up on the actor's middle, through the screens' stage. */
	void tap(b actor) {
		com.badlogic.gdx.math.Vector2 at = actor.b(new com.badlogic.gdx.math.Vector2(actor.t / 2, actor.u_2 / 2));
		int x = (int) at.x, y = (int) (cm.common.gdx.api.screen.ScreenSize.height - at.y);
		screens.getOverlay().b(x, y, 0, 0);
		screens.getOverlay().a(x, y, 0, 0);
	}

	static DialogNode node(String id, String text, String... links) {
		DialogNode node = new DialogNode();
		node.id = id;
		node.dialogueText = text;
		node.menuText = id + ".menu";
		node.links = new ArrayList<>(Arrays.asList(links));
		node.pay = new HashMap<>();
		return node;
	}

	/** The line types out in the panel with its two answers laid on the lower buttons; an answer shows its line, and a tap on the last line ends the activity. */
	@Test public void aDialogRunsFromItsFirstLineToTheEndOfTheActivity() throws Exception {
		new java.io.File(folder.getRoot(), "ext_assets/l10n").mkdirs();
		scenes.write("l10n/c1_en.properties", "q=Where were you?\nhome=At home.\nout=Out.\nhome.menu=Home\nout.menu=Out\n");
		String button = "{\"itemIdentifier\":\"answerButton%d\",\"customVars\":\"genName:AnswerButton\",\"width\":300,\"height\":60,\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}";
		String keyword = "{\"itemIdentifier\":\"keyword@1\",\"customVars\":\"genName:DialogImageItem\",\"composite\":{}},";
		scenes.spine("tap", "animation").write("base.dialogue.hud", "{\"sceneName\":\"base.dialogue.hud\",\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"leftActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"rightActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ keyword + keyword.replace("@1", "@2") + keyword.replace("@1", "@3") + keyword.replace("@1", "@4")
				+ "{\"itemIdentifier\":\"dialog_panel\",\"customVars\":\"genName:DialogScreen\",\"width\":1000,\"height\":550,\"composite\":{\"sComposites\":["
				+ String.format(button, 1) + "," + String.format(button, 2) + "," + String.format(button, 3) + "," + String.format(button, 4) + ","
				+ "{\"itemIdentifier\":\"btn_next\",\"width\":60,\"height\":60,\"composite\":{}}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"dialog_bg\",\"imageName\":\"base-generic>px\",\"width\":1000,\"height\":550}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"charname\",\"text\":\"\"},{\"itemIdentifier\":\"ui_message_label\",\"text\":\"\",\"width\":900,\"height\":200}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"tap_animation\",\"animationName\":\"tap\"}]}}]}}");
		DialogQueue queue = new DialogQueue();
		AppCore.registerService(queue);
		DialogNode question = node("q", "q", "home", "out");
		question.isRoot = true;
		DialogActivity activity = new DialogActivity();
		activity.id = "talk";
		activity.resourceId = "c1.dialog.room"; // the scene behind the dialog
		scenes.write(activity.resourceId, "{\"composite\":{}}");
		activity.nodes = new ArrayList<>(Arrays.asList(question, node("home", "home"), node("out", "out")));
		services.chapter.dialogs.add(activity);
		DialogContext talk = new DialogContext();
		talk.id = "c1.dialog.talk";
		talk.activityId = activity.id;
		talk.cost = new HashMap<>();
		talk.collectingItems = new ArrayList<>();
		services.chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(talk));

		chapterApi.startActivity(talk.id);
		frames(2);
		com.telrilin.projectx.screen.impl.DialogScreen screen = (com.telrilin.projectx.screen.impl.DialogScreen) screens.getCurrentScreen();
		DialogScreen panel = screen.dialogView.dialogPanel;
		f message = (f) panel.findActor("ui_message_label");
		frames(120);
		assertEquals("Where were you?", message.getText().toString());
		// the answers show on the lower buttons (1 and 2 stay free for three or four)
		AnswerButton out = (AnswerButton) panel.findActor("answerButton4");
		assertEquals("Out", ((f) out.findActor("text")).getText().toString());
		assertSame(question.links.get(1), ((DialogNode) out.B).id);

		AppCore.getService(DialogQueue.class).showDialog((DialogNode) out.B); // as answerListener does: setData hides the buttons with m.a(false, answerButtons), and a touchable overload would break ChapterScreen
		frames(120);
		assertEquals("Out.", message.getText().toString());
		assertEquals(talk.id, chapterApi.contextId);
		tap(panel); // a tap anywhere on the dialog moves on
		frames(60);
		assertNull(chapterApi.contextId);
		assertTrue(notices.contains("finish_activity"));
	}

	/** The decision shows both sides; choosing one records its marker under the decision and finishes the activity. */
	@Test public void choosingASideOfADecisionRecordsItsMarkerAndFinishes() throws Exception {
		scenes.atlas("c1-backgrounds", "park");
		String side = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:DecisionView\",\"width\":500,\"height\":700,\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"btn_choose\",\"width\":200,\"height\":80,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"actorImage\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"leftMask\",\"customVars\":\"genName:MaskedImageItem\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"leftBlur\",\"customVars\":\"genName:BlurGroup\",\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"descr_txt\",\"text\":\"\"}]}}";
		scenes.write("base.minigame.decision.hud", "{\"sceneName\":\"base.minigame.decision.hud\",\"composite\":{\"sComposites\":["
				+ String.format(side, "left") + "," + String.format(side, "right").replace("\"width\":500,", "\"x\":500,\"width\":500,") + "]}}");
		StoryDecisionActivity decision = new StoryDecisionActivity();
		decision.id = "trust";
		decision.markers = new HashMap<>(java.util.Map.of("left", "trusted", "right", "doubted"));
		decision.images = new HashMap<>(java.util.Map.of("left", "park", "right", "park"));
		decision.actors = new HashMap<>();
		decision.texts = new HashMap<>();
		decision.consequences = new HashMap<>();
		services.chapter.decisions = new ArrayList<>(Arrays.asList(decision));
		StoryDecisionContext context = new StoryDecisionContext();
		context.id = "c1.decision.trust";
		context.activityId = decision.id;
		context.cost = new HashMap<>();
		services.chapter.storyDecisionsContexts = new ArrayList<>(Arrays.asList(context));

		chapterApi.startActivity(context.id);
		frames(2);
		ResourceMarkerScreen screen = (ResourceMarkerScreen) screens.getCurrentScreen();
		tap(((com.telrilin.projectx.gen.overlay.DecisionView) screen.panel.findActor("right")).findActor("btn_choose"));
		frames(2);
		assertEquals(1, Resource.MARKER.get("doubted"));
		assertEquals(0, Resource.MARKER.get("trusted"));
		assertNull(chapterApi.contextId);
		assertTrue(notices.contains("finish_activity"));
	}
}
