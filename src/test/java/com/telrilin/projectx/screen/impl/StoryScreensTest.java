package com.telrilin.projectx.screen.impl;

import static com.telrilin.projectx.TestGame.with;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.DecisionView;
import com.telrilin.projectx.gen.overlay.DialogScreen;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.Actor;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.CutsceneActivity;
import com.telrilin.projectx.protocol.activity.CutsceneContext;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.StoryDecisionActivity;
import com.telrilin.projectx.protocol.activity.StoryDecisionContext;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The story's activities, started as the "id" start starts them (chapter data and scenes as input) and played by taps and frames. */
@RunWith(RobolectricTestRunner.class)
public class StoryScreensTest {
	TestGame game;
	final Chapter chapter = new Chapter();

	@Before public void setUp() throws Exception {
		game = SyncApiTest.dialogScenes(new TestGame()); // the dialogue's HUD, which the story screens load
		chapter.id = "c1";
	}

	/** Writes the chapter and starts the game on the activity of the context, as ProjectXApplication's "id" start does; waits for its screen. */
	<T> T play(String contextId, Class<T> screen) throws Exception {
		game.chapter(chapter).start("id", contextId);
		game.waitFor(screen.getSimpleName(), () -> screen.isInstance(game.screen()));
		return screen.cast(game.screen());
	}

	static ChapterApi2 chapterApi() { return AppCore.getService(ChapterApi2.class); }

	static DialogNode node(String id, String speaker, String conversant, String... links) {
		DialogNode node = new DialogNode();
		node.id = node.dialogueText = id;
		node.menuText = id + ".menu";
		node.actorId = speaker;
		node.conversantId = conversant;
		node.actorPosition = ToggleKind.ONE;
		node.links = new ArrayList<>(Arrays.asList(links));
		node.pay = new HashMap<>();
		node.keywords = new ArrayList<>();
		return node;
	}

	/** The id of the character that the dialogue's view shows. */
	static String shown(com.telrilin.projectx.screen.impl.DialogScreen screen, String view) {
		return ((Actor) ((com.telrilin.projectx.gen.overlay.CharacterView) screen.dialogView.findActor(view)).getKey()).id;
	}

	/** The line types out with its two answers on the lower buttons, the speaker on the left; a tapped answer shows its line and turns the views to its speaker, and a tap on the last line ends the activity. */
	@Test public void aDialogIsTypedAndAnsweredByTapsToTheEndOfItsActivity() throws Exception {
		chapter.actors = new ArrayList<>();
		for (String id : new String[] { "anna", "bob" }) {
			Actor actor = new Actor();
			actor.id = actor.name = id;
			actor.resourceId = "c1.character." + id;
			chapter.actors.add(actor);
			game.write(actor.resourceId, "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"character\",\"imageName\":\"base-generic>px\"}]}}");
		}
		DialogNode question = node("q", "anna", "bob", "home", "out");
		question.isRoot = true;
		DialogActivity activity = new DialogActivity();
		activity.id = "talk";
		activity.resourceId = "c1.dialog.room"; // the scene behind the dialog
		activity.nodes = new ArrayList<>(Arrays.asList(question, node("home", "anna", "bob"), node("out", "bob", "anna")));
		chapter.dialogs = new ArrayList<>(List.of(activity));
		DialogContext talk = with(new DialogContext(), "id", "c1.dialog.talk", "activityId", activity.id, "cost", new HashMap<>(), "collectingItems", new ArrayList<>());
		chapter.storyDialogsContexts = new ArrayList<>(List.of(talk));
		game.write(activity.resourceId, "{\"composite\":{}}").strings("c1", "q=Where were you?", "home=At home.", "out=Out.", "home.menu=Home", "out.menu=Out");

		com.telrilin.projectx.screen.impl.DialogScreen screen = play(talk.id, com.telrilin.projectx.screen.impl.DialogScreen.class);
		DialogScreen panel = screen.dialogView.dialogPanel;
		f message = panel.findActor("ui_message_label");
		game.frames(120);
		assertEquals("Where were you?", message.getText().toString());
		assertEquals("anna", shown(screen, "leftActor"));
		com.telrilin.projectx.gen.overlay.AnswerButton out = panel.findActor("answerButton4"); // 1 and 2 stay free for three or four answers
		assertEquals("Out", ((f) out.findActor("text")).getText().toString());

		game.tap(out);
		game.frames(120);
		assertEquals("Out.", message.getText().toString());
		assertEquals("bob", shown(screen, "leftActor"));
		assertEquals("anna", shown(screen, "rightActor"));
		assertEquals(talk.id, chapterApi().contextId);
		game.tap(panel); // a tap anywhere on the dialog moves on
		game.frames(60);
		assertNull(chapterApi().contextId);
	}

	/** The decision shows both sides; choosing one records its marker under the decision and finishes the activity. */
	@Test public void choosingASideOfADecisionRecordsItsMarkerAndFinishes() throws Exception {
		game.atlas("c1-backgrounds", "park");
		String side = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:DecisionView\",\"width\":500,\"height\":700,\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"btn_choose\",\"width\":200,\"height\":80,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"actorImage\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"leftMask\",\"customVars\":\"genName:MaskedImageItem\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"leftBlur\",\"customVars\":\"genName:BlurGroup\",\"composite\":{}}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"descr_txt\",\"text\":\"\"}]}}";
		game.write("base.minigame.decision.hud", "{\"sceneName\":\"base.minigame.decision.hud\",\"composite\":{\"sComposites\":["
				+ String.format(side, "left") + "," + String.format(side, "right").replace("\"width\":500,", "\"x\":500,\"width\":500,") + ","
				+ "{\"itemIdentifier\":\"glow\",\"customVars\":\"genName:HighlightGlow\",\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"main_glow\",\"composite\":{}},{\"itemIdentifier\":\"lines\",\"composite\":{}}]}}]}}");
		StoryDecisionActivity decision = with(new StoryDecisionActivity(), "title", "trust");
		decision.id = "trust";
		decision.markers = new HashMap<>(Map.of("left", "trusted", "right", "doubted"));
		decision.images = new HashMap<>(Map.of("left", "park", "right", "park"));
		decision.scenes = new HashMap<>();
		decision.actors = new HashMap<>();
		decision.texts = new HashMap<>();
		decision.consequences = new HashMap<>();
		chapter.decisions = new ArrayList<>(List.of(decision));
		StoryDecisionContext context = with(new StoryDecisionContext(), "id", "c1.decision.trust", "activityId", decision.id, "cost", new HashMap<>());
		chapter.storyDecisionsContexts = new ArrayList<>(List.of(context));

		ResourceMarkerScreen screen = play(context.id, ResourceMarkerScreen.class);
		game.tap(((DecisionView) screen.panel.findActor("right")).findActor("btn_choose"));
		assertEquals(1, Resource.MARKER.get("doubted"));
		assertEquals(0, Resource.MARKER.get("trusted"));
		assertNull(chapterApi().contextId);
	}

	/** The chapter's one cutscene, "intro" (c1.cutscene.intro), starting with its "start" animation, and its context. */
	CutsceneActivity cutscene() throws Exception {
		CutsceneActivity activity = with(new CutsceneActivity(), "description", "intro", "name", "intro");
		activity.id = "intro";
		activity.resourceId = "c1.cutscene.intro";
		activity.startAnimation = "start";
		chapter.cutscenes = new ArrayList<>(List.of(activity));
		CutsceneContext context = with(new CutsceneContext(), "id", "c1.cutscene.intro", "activityId", activity.id, "cost", new HashMap<>(), "collectingItems", new ArrayList<>());
		chapter.storyCutsceneContexts = new ArrayList<>(List.of(context));
		return activity;
	}

	/** The cutscene's Spine actor plays the start animation; its event sets the round progress going, whose complete command ends the activity. */
	@Test public void aCutscenePlaysItsStartAnimationWhoseEventsEndTheActivity() throws Exception {
		CutsceneActivity activity = cutscene();
		CutsceneContext context = chapter.storyCutsceneContexts.get(0);
		game.skeleton("boy", "{bones:[{name:root}],events:{fill:{string:'setTimeIncrease::200;onComplete::finish'}},animations:{idle:{},start:{bones:{root:{rotate:[{time:0,angle:0},{time:0.5,angle:90}]}},"
				+ "events:[{time:0.2,name:fill}]}}}");
		game.write(activity.resourceId, "{\"composite\":{\"sSpineAnimations\":[{\"itemIdentifier\":\"boy\",\"animationName\":\"boy\"}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"progress\",\"imageName\":\"base-generic>px\",\"customVars\":\"genName:RoundProgress\"}]}}");

		play(context.id, CutsceneScreen.class);
		game.frames(30); // the event comes 0.2 s in, and the progress fills in half a second
		assertEquals(context.id, chapterApi().contextId);
		game.frames(30);
		assertNull(chapterApi().contextId);
	}

	/** A cutscene whose model has its start animation alone ends the activity once that animation completes. */
	@Test public void aCutsceneOfOneAnimationEndsTheActivityWhenItCompletes() throws Exception {
		CutsceneActivity activity = cutscene();
		CutsceneContext context = chapter.storyCutsceneContexts.get(0);
		game.skeleton("boy", "{bones:[{name:root}],animations:{start:{bones:{root:{rotate:[{time:0,angle:0},{time:0.5,angle:90}]}}}}}");
		game.write(activity.resourceId, "{\"composite\":{\"sSpineAnimations\":[{\"itemIdentifier\":\"boy\",\"animationName\":\"boy\"}]}}");

		play(context.id, CutsceneScreen.class);
		assertEquals(context.id, chapterApi().contextId);
		game.frames(60); // the start animation lasts half a second
		assertNull(chapterApi().contextId);
	}
}
