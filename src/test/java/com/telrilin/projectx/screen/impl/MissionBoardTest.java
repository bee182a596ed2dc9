package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.FinishMissionAction;
import com.telrilin.projectx.api.validation.action.StartActivityAction;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.MissionItemView;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.rpc.Difficulty;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mission board as a player reaches it (TestGame.board) and plays it by taps: its cards, their prices, the popups they lead to. */
@RunWith(RobolectricTestRunner.class)
public class MissionBoardTest {
	TestGame game;
	final Chapter chapter = new Chapter();

	@Before public void setUp() throws Exception {
		game = new TestGame();
		chapter.id = "ch0";
		chapter.version = 1;
	}

	/** A mission of the chapter; the first one made is its root. */
	Mission mission(String id, GateType kind, String contextId, MissionReward... rewards) {
		Mission mission = new Mission();
		mission.missionId = id;
		mission.chapterId = "ch0";
		mission.kind = kind;
		mission.contextId = contextId;
		mission.title = "m." + id;
		mission.isRoot = chapter.missions == null;
		mission.parentLogic = ToggleKind.ZERO;
		mission.rewards = new ArrayList<>(Arrays.asList(rewards));
		mission.cost = new HashMap<>();
		mission.skipCost = new HashMap<>();
		if (chapter.missions == null) chapter.missions = new ArrayList<>();
		chapter.missions.add(mission);
		return mission;
	}

	static MissionReward reward(ActivityPhase kind, String id, int amount) {
		MissionReward reward = new MissionReward();
		reward.kind = kind;
		reward.rewardId = id;
		reward.amount = amount;
		return reward;
	}

	MissionItemView card(int index) {
		return ((MissionScreen) game.screen()).missionItems.get(index);
	}

	static String text(com.badlogic.gdx.scenes.scene2d.b label) {
		return ((f) label).getText().toString();
	}

	/** A time mission's card names it and offers its skip; it waits, and a tap pays the skip's cash and completes it. */
	@Test public void aTimeMissionWaitsOrIsSkippedForCash() throws Exception {
		mission("brief", GateType.ACTIVITY_INSTANT, "ch0.placeholder.brief", reward(ActivityPhase.VALUE_1, String.valueOf(ResourceType.CASH.value), 40),
				reward(ActivityPhase.PLAYER_MISSION, "lab", 0));
		Mission lab = mission("lab", GateType.ACTIVITY_PLACEHOLDER, "ch0.placeholder.lab", reward(ActivityPhase.PLAYER_MISSION, "next", 0));
		lab.cost.put(PlayerResources.TIME_KEY, 3600000L);
		lab.skipCost.put(PlayerResources.CASH_KEY, 30L);
		mission("next", GateType.ACTIVITY_INSTANT, "ch0.placeholder.next");
		game.strings("ch0", "m.brief=Briefing", "m.lab=Lab results", "m.next=Next lead");
		game.board(chapter);
		game.tap(card(0)); // the briefing pays 40 and issues the lab's wait

		assertEquals("Lab results", text(card(0).findActor("title")));
		assertEquals("30", text(card(0).findActor("price")));
		game.frames(30);
		ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
		assertEquals(Arrays.asList("brief"), chapterApi.progress.getCompletedMissions("ch0"));
		assertEquals(40, Resource.CASH.getAmount());

		game.tap(card(0));
		assertEquals(Arrays.asList("brief", "lab"), chapterApi.progress.getCompletedMissions("ch0"));
		assertEquals(10, Resource.CASH.getAmount());
		assertEquals("10", text(((MissionScreen) game.screen()).marketPanel.root.findActor("cash_res_val")));
		assertTrue(TestGame.shown(((MissionScreen) game.screen()).marketPanel.root.findActor("ui_btn_shop"))); // no offer runs: the shop button shows
		assertEquals("Next lead", text(card(0).findActor("title")));
	}

	/** The gate popup's scene: its background's holder, its texts, timer, gate items' area, buttons and the next case (play, download, progress). */
	static final String GATES = "{\"composite\":{"
			+ "\"sLabels\":[{\"itemIdentifier\":\"title\",\"text\":\"\"},{\"itemIdentifier\":\"descrText\",\"text\":\"\"},{\"itemIdentifier\":\"button_descr\",\"text\":\"\"}],"
			+ "\"sComposites\":[{\"itemIdentifier\":\"background\",\"width\":800,\"height\":600,\"composite\":{}},{\"itemIdentifier\":\"timer\",\"customVars\":\"genName:CountdownItem\",\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"day\",\"text\":\"\"},"
			+ "{\"itemIdentifier\":\"hours\",\"text\":\"\"},{\"itemIdentifier\":\"min\",\"text\":\"\"},{\"itemIdentifier\":\"sec\",\"text\":\"\"}]}},"
			+ "{\"itemIdentifier\":\"delimeter\",\"composite\":{}},{\"itemIdentifier\":\"buttons\",\"composite\":{}},"
			+ "{\"itemIdentifier\":\"gate_area\",\"customVars\":\"genName:LookupList\",\"width\":600,\"height\":200,\"composite\":{}},"
			+ "{\"itemIdentifier\":\"play_now\",\"customVars\":\"genName:CompositeTextGroup\",\"tags\":[\"button\"],\"width\":200,\"height\":60,\"composite\":{}},"
			+ "{\"itemIdentifier\":\"next_case\",\"customVars\":\"genName:ChapterScreen\",\"y\":100,\"width\":300,\"height\":100,\"composite\":{\"sComposites\":["
			+ "{\"itemIdentifier\":\"play\",\"customVars\":\"genName:CompositeTextGroup\",\"tags\":[\"button\"],\"width\":200,\"height\":60,\"composite\":{}},"
			+ "{\"itemIdentifier\":\"download\",\"customVars\":\"genName:CompositeTextGroup\",\"tags\":[\"button\"],\"width\":200,\"height\":60,\"composite\":{}},"
			+ "{\"itemIdentifier\":\"progress\",\"customVars\":\"genName:ProgressBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\"}]}}]}},"
			+ "{\"itemIdentifier\":\"friendItem\",\"customVars\":\"genName:GateGiftItem\",\"composite\":{"
			+ "\"sImages\":[{\"itemIdentifier\":\"userpic\",\"imageName\":\"base-generic>px\"}],\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}],"
			+ "\"sComposites\":[{\"itemIdentifier\":\"add_friend\",\"tags\":[\"button\"],\"composite\":{}}]}}]}}";

	/** The case row's scene: a card per configured case (title, number, preview, report). */
	static final String CASES = "{\"composite\":{\"sComposites\":[{\"itemIdentifier\":\"cases\",\"composite\":{}},"
			+ "{\"itemIdentifier\":\"case\",\"customVars\":\"genName:CaseItemWidget\",\"width\":300,\"height\":400,\"composite\":{"
			+ "\"sImages\":[{\"itemIdentifier\":\"case_image\",\"imageName\":\"base-generic>px\",\"width\":280,\"height\":200}],"
			+ "\"sLabels\":[{\"itemIdentifier\":\"case_title\",\"text\":\"\"},{\"itemIdentifier\":\"case_nr\",\"text\":\"\"},{\"itemIdentifier\":\"new_label\",\"text\":\"\"}],"
			+ "\"sComposites\":[{\"itemIdentifier\":\"case_report\",\"composite\":{}},{\"itemIdentifier\":\"happyHours\",\"customVars\":\"genName:HappyHoursGroup\",\"composite\":{}}]}}]}}";

	/**
	 * A gate mission's card opens the gate popup: closed, it counts down the wait the server started; once the wait is over the
	 * next case shows, and it goes on to the case row, where the opened case shows the preview downloaded for it; tapped twice, it
	 * comes to the middle, then its chapter loads and its board opens. That chapter is the config's last: its gate's card shows
	 * the coming-soon popup.
	 */
	@Test public void aGateOpensItsPopupWhoseNextCaseLeadsToTheCaseRow() throws Exception {
		mission("brief", GateType.ACTIVITY_INSTANT, "ch0.placeholder.brief", reward(ActivityPhase.PLAYER_MISSION, "gate", 0));
		Mission gate = mission("gate", GateType.ACTIVITY_PLACEHOLDER, "ch0.placeholder.gate", reward(ActivityPhase.PLAYER_GATE, "ch1", 0));
		gate.cost.put(PlayerResources.TIME_KEY, 3000L);
		chapter.gate = new com.telrilin.projectx.protocol.activity.Gate();
		chapter.gate.goToChapter = "ch1";
		com.telrilin.projectx.protocol.activity.GateItem item = new com.telrilin.projectx.protocol.activity.GateItem(); // a friend's help, worth 5 stars
		item.id = "ch0.gate.item";
		item.giftSubId = "gateItem1";
		item.name = "m.item";
		item.cost = new HashMap<>();
		item.cost.put(com.telrilin.projectx.model.player.PlayerResources2.createKey("ch0"), 5L);
		java.lang.reflect.Field kind = item.getClass().getDeclaredField("giftType");
		kind.setAccessible(true);
		kind.set(item, com.telrilin.projectx.protocol.rpc.ItemKind.CODE_0);
		chapter.gate.gateItems = new ArrayList<>(Arrays.asList(item));
		game.config(config -> {
			com.telrilin.projectx.protocol.config.ChapterDataConfig next = new com.telrilin.projectx.protocol.config.ChapterDataConfig();
			next.chapterId = "ch1";
			next.locKeyName = "ch1.name";
			config.chapters.chaptersData.add(next);
		});
		Chapter next = new Chapter();
		next.id = "ch1";
		Mission first = mission("ch1.m0", GateType.ACTIVITY_PLACEHOLDER, "ch1.placeholder.m0", reward(ActivityPhase.PLAYER_GATE, "ch2", 0)); // the last chapter's gate
		chapter.missions.remove(first);
		first.chapterId = "ch1";
		first.isRoot = true;
		next.missions = new ArrayList<>(Arrays.asList(first));
		game.chapter(next).strings("ch1", "m.ch1.m0=A new case");
		game.atlas("base-main", "gate1", "dale").atlas("base-previews", "ch0").write("../zips/ch1/ch1.zip", "").write("../downloads/ch1_preview.jpg", "");
		ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", new File(game.assets.getParentFile(), "downloads/ch1_preview.jpg"));
		game.write("base.popup.gates", GATES).write("base.popup.comingsoon", "{\"composite\":{}}").write("ch0.bg.gate", "{\"composite\":{}}").write("base.screen.case_selection", CASES)
				.strings("base", "pp.gates.title=Closed", "m.pp.gates.lets-go=Open").strings("ch0", "m.brief=Briefing", "m.gate=The next case");
		game.board(chapter);
		game.tap(card(0)); // the briefing issues the gate, and its wait starts on the server

		assertEquals("The next case", text(card(0).findActor("title")));
		game.tap(card(0));
		com.telrilin.projectx.screen.popup.GatePopup popup = AppCore.getService(com.telrilin.projectx.api.PopupManager.class).findPopup(com.telrilin.projectx.screen.popup.GatePopup.class);
		assertTrue(TestGame.shown(popup));
		assertEquals("Closed", text(popup.content.findActor("title")));
		assertFalse(TestGame.shown(popup.content.findActor("next_case")));
		game.waitFor("the gate to open", () -> TestGame.shown(popup.content.findActor("play")));
		assertEquals("Open", text(popup.content.findActor("title")));
		assertTrue(Resource.UNLOCKED_CHAPTERS.has("ch1"));

		game.tap(popup.content.findActor("play"));
		game.waitFor("the case row", () -> game.screen() instanceof CaseSelectionScreen);
		CaseSelectionScreen row = (CaseSelectionScreen) game.screen();
		assertEquals(2, row.cases.size());
		assertEquals(CaseSelectionScreen.State.STATE_NORMAL, row.cases.get(1).state);
		Object preview = ((com.badlogic.gdx.scenes.scene2d.ui.e) row.cases.get(1).findActor("case_image")).h_3; // the downloaded file's, not the card's placeholder
		assertTrue(preview != null && preview != AppCore.getService(cm.common.gdx.api.assets.AssetCacheApi.class).getDrawable("base-generic>px"));
		game.frame();
		assertFalse(TestGame.shown(popup));

		game.tap(row.cases.get(1)); // to the middle, then played: its chapter loads and its board opens
		assertEquals(1, row.selected);
		game.tap(row.cases.get(1));
		game.waitFor("the next case's board", () -> game.screen() instanceof MissionScreen && "ch1".equals(AppCore.getService(ChapterApi2.class).getChapterId()));
		assertEquals("ch1.m0", ((Mission) card(0).getKey()).missionId);

		game.tap(card(0)); // no chapter comes after ch1 in the config: coming soon, and its close button closes it
		game.frame();
		com.telrilin.projectx.screen.popup.ComingSoonPopup soon = AppCore.getService(com.telrilin.projectx.api.PopupManager.class).findPopup(com.telrilin.projectx.screen.popup.ComingSoonPopup.class);
		assertTrue(TestGame.shown(soon));
		game.tap(soon.findActor("close"));
		game.frame();
		assertFalse(TestGame.shown(soon));
	}

	/**
	 * A dialogue mission's card takes its energy; its intro is typed, a tap anywhere goes on to the dialogue at once, and a tap on its line ends it:
	 * the mission is done, and the hunt it unlocks is announced on the board with its scene's name under the plain title. The bar
	 * counts down to the next energy.
	 */
	@Test public void aMissionsIntroAndDialogueEndInTheHuntItUnlocks() throws Exception {
		mission("brief", GateType.ACTIVITY_INSTANT, "ch0.placeholder.brief", reward(ActivityPhase.VALUE_1, String.valueOf(ResourceType.ENERGY.value), 15),
				reward(ActivityPhase.PLAYER_MISSION, "talk", 0));
		Mission talk = mission("talk", GateType.ACTIVITY_DIALOG, "ch0.dialog.talk", reward(ActivityPhase.HOG_SCENE, "ch0.hog.grind.attic", 0));
		talk.intro = new com.telrilin.projectx.protocol.activity.IntroOutro();
		talk.intro.text = "m.intro";
		com.telrilin.projectx.protocol.activity.DialogNode line = StoryScreensTest.node("q", "anna", "anna");
		line.isRoot = true;
		com.telrilin.projectx.protocol.activity.DialogActivity dialog = new com.telrilin.projectx.protocol.activity.DialogActivity();
		dialog.id = "ch0.talk";
		dialog.resourceId = "ch0.dialog.room";
		dialog.nodes = new ArrayList<>(Arrays.asList(line));
		chapter.dialogs = new ArrayList<>(Arrays.asList(dialog));
		com.telrilin.projectx.protocol.activity.Actor anna = new com.telrilin.projectx.protocol.activity.Actor();
		anna.id = anna.name = "anna";
		anna.resourceId = "ch0.character.anna";
		chapter.actors = new ArrayList<>(Arrays.asList(anna));
		com.telrilin.projectx.protocol.activity.DialogContext context = new com.telrilin.projectx.protocol.activity.DialogContext();
		context.id = talk.contextId;
		context.activityId = dialog.id;
		context.cost = new HashMap<>();
		context.cost.put(PlayerResources.ENERGY_KEY, 10L);
		context.collectingItems = new ArrayList<>();
		chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(context));
		com.telrilin.projectx.protocol.activity.HogContext attic = new com.telrilin.projectx.protocol.activity.HogContext();
		attic.contextId = "ch0.hog.grind.attic";
		attic.activityId = "ch0.attic";
		attic.mode = com.telrilin.projectx.protocol.activity.HogMode.ONE;
		attic.name = "m.attic";
		attic.cost = new HashMap<>();
		chapter.challengeHogsContexts = new ArrayList<>(Arrays.asList(attic));
		com.telrilin.projectx.protocol.activity.HogActivity hunt = new com.telrilin.projectx.protocol.activity.HogActivity();
		hunt.id = "ch0.attic";
		hunt.resourceId = "ch0.hog.attic";
		hunt.previewId = "attic";
		chapter.hogs = new ArrayList<>(Arrays.asList(hunt));
		String label = "{\"itemIdentifier\":\"%s\",\"text\":\"\"}";
		SyncApiTest.dialogScenes(game).atlas("ch0-previews", "attic")
				.write(anna.resourceId, "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"character\",\"imageName\":\"base-generic>px\"}]}}")
				.write("base.popup.scene_unlocked", "{\"composite\":{\"sImages\":[{\"itemIdentifier\":\"preview\",\"imageName\":\"base-generic>px\",\"width\":200,\"height\":100}],"
						+ "\"sLabels\":[" + String.format(label, "descriptiontext") + "," + String.format(label, "title") + "," + String.format(label, "pro_title") + "],"
						+ "\"sComposites\":[{\"itemIdentifier\":\"new_frame\",\"composite\":{}},{\"itemIdentifier\":\"pro_frame\",\"composite\":{}}]}}")
				.strings("ch0", "m.intro=It rained that night.", "q=Who was there?", "m.attic=The attic");
		game.board(chapter);
		AppCore.getService(com.telrilin.projectx.model.player.PlayerApi.class).setTutorialShown(com.telrilin.projectx.model.player.PlayerApi.TutorialType.FIRST_MISSION, true);
		game.tap(card(0)); // the briefing gives 15 energy

		assertEquals(15, Resource.ENERGY.getAmount());
		assertEquals("10", text(card(0).findActor("price")));
		game.tap(card(0));
		game.waitFor("the intro", () -> game.screen() instanceof IntroScreen);
		assertEquals(5, Resource.ENERGY.getAmount());
		IntroScreen intro = (IntroScreen) game.screen();
		game.frames(10);
		assertTrue("IT RAINED THAT NIGHT.".startsWith(intro.introLabel.getText().toString())); // typed letter by letter, in the typewriter's capitals
		game.waitFor("the intro's text", () -> "IT RAINED THAT NIGHT.".equals(intro.introLabel.getText().toString()));
		game.touch(intro.introLabel.j_2, android.view.MotionEvent.ACTION_DOWN, 10, 10); // a tap in the corner, on the intro's backdrop
		game.touch(intro.introLabel.j_2, android.view.MotionEvent.ACTION_UP, 10, 10);
		game.frame();
		assertTrue(game.screen() instanceof DialogScreen); // at once, not by the intro's fade-out 3.5 s on
		com.telrilin.projectx.gen.overlay.DialogScreen panel = ((DialogScreen) game.screen()).dialogView.dialogPanel;
		game.waitFor("its line", () -> "Who was there?".equals(((f) panel.findActor("ui_message_label")).getText().toString()));
		game.tap(panel);

		game.waitFor("the board", () -> game.screen() instanceof MissionScreen);
		assertEquals(Arrays.asList("brief", "talk"), AppCore.getService(ChapterApi2.class).progress.getCompletedMissions("ch0"));
		com.telrilin.projectx.screen.popup.UnlockedScenePopup unlocked = AppCore.getService(com.telrilin.projectx.api.PopupManager.class).findPopup(com.telrilin.projectx.screen.popup.UnlockedScenePopup.class);
		assertTrue(TestGame.shown(unlocked));
		assertEquals("The attic", text(unlocked.content.findActor("descriptiontext")));
		assertTrue(TestGame.shown(unlocked.content.findActor("title")));
		assertFalse(TestGame.shown(unlocked.content.findActor("pro_title")));
		game.frames(70); // a second: the bar ticks
		assertTrue(text(((MissionScreen) game.screen()).marketPanel.root.findActor("energy_timer_res")).matches("\\d+:\\d\\d")); // the bar counts down to the next energy
	}

	/** A popup's scene: its buttons side by side. */
	static String buttons(String... names) {
		StringBuilder items = new StringBuilder();
		for (int i = 0; i < names.length; i++)
			items.append(i == 0 ? "" : ",").append("{\"itemIdentifier\":\"").append(names[i]).append("\",\"tags\":[\"button\"],\"x\":").append(250 * i).append(",\"width\":200,\"height\":80,\"composite\":{}}");
		return "{\"composite\":{\"sComposites\":[" + items + "]}}";
	}

	/** The game asks the server for news every 0.2 s. */
	void pingOften() throws Exception {
		game.config(config -> {
			config.technical = new com.telrilin.projectx.protocol.config.TTechnicalConfig();
			config.technical.pingPongTime = 200;
		});
	}

	/** The action of the type with its payload, as the player's other device sends it under the index. */
	static com.telrilin.projectx.protocol.action.Action action(long index, ActionType type, com.telrilin.projectx.api.validation.action.ActionData data) {
		com.telrilin.projectx.api.validation.ValidationAction action = new com.telrilin.projectx.api.validation.ValidationAction();
		action.actionType = type;
		action.data = data;
		return action.toRequest(index);
	}

	/**
	 * The player's other device, on the same social account, took this player's save and finishes the board's mission: the next
	 * ping tells the game that its progress changed, and the profile fetched brings that progress and the progress-updated popup,
	 * whose button reloads the game: the loading screen opens and ends on the title, whose Play and Login lie apart; Login asks
	 * Facebook, which signs nobody in here: the failure is told and Login stays.
	 */
	@Test public void theProgressUpdatedPopupReloadsTheGameToItsTitle() throws Exception {
		mission("brief", GateType.ACTIVITY_INSTANT, "ch0.placeholder.brief");
		game.write("base.popup.game.progress.updated", buttons("btn")).strings("base", "m.fb.login-failed=No Facebook login");
		pingOften();
		game.board(chapter);
		String appId = AppCore.getService(com.telrilin.projectx.model.player.PlayerApi.class).getAppId();
		com.telrilin.projectx.network.client.UserClient other = new com.telrilin.projectx.archive.PathRequestConfig(game.server.url()).getUserService();
		other.login("other-device", Difficulty.CODE_1, "1.12.6");
		other.mergeSocial("other-device", appId, new com.telrilin.projectx.protocol.rpc.SocialAuthData(com.telrilin.projectx.protocol.rpc.ResultCode.CODE_1, Difficulty.CODE_1, "token"));
		long next = other.getProfileData("other-device", 0).lastActionIndex + 1;
		other.validateActions("other-device", new ArrayList<>(Arrays.asList(action(next, ActionType.FINISH_MISSION, new FinishMissionAction("brief", false, 1, 1, Difficulty.CODE_1)),
				action(next + 1, ActionType.START_ACTIVITY, new StartActivityAction("ch0.dialog.next", 1, 1, Difficulty.CODE_1, "ch0")))));
		com.telrilin.projectx.api.PopupManager popups = AppCore.getService(com.telrilin.projectx.api.PopupManager.class);
		game.waitFor("the progress-updated popup", () -> TestGame.shown(popups.findPopup(com.telrilin.projectx.screen.popup.GameProgressUpdatedPopup.class)));
		assertEquals(Arrays.asList("brief"), AppCore.getService(ChapterApi2.class).progress.getCompletedMissions("ch0"));

		game.tap(popups.findPopup(com.telrilin.projectx.screen.popup.GameProgressUpdatedPopup.class).content.findActor("btn"));
		game.waitFor("the loading screen", () -> game.screen() instanceof LoadingScreen);
		game.waitFor("the title", () -> TestGame.shown(game.find("login")));
		com.badlogic.gdx.scenes.scene2d.b play = game.find("play"), login = game.find("login");
		assertTrue(TestGame.shown(play));
		assertTrue(play.r_2 + play.t <= login.r_2 || login.r_2 + login.t <= play.r_2);

		game.tap(login);
		cm.common.gdx.api.screen.ScreenManager screens = AppCore.getService(cm.common.gdx.api.screen.ScreenManager.class);
		game.waitFor("the failure told", () -> TestGame.shown(screens.getOverlay().e.findActor("No Facebook login")));
		assertTrue(TestGame.shown(login));
		assertTrue(game.screen() instanceof LoadingScreen);
	}

	/** The server tells the game its session was lost (error code 1): the session-lost popup's first button reloads the game, its exit ends it. */
	@Test public void theSessionLostPopupReloadsOrEndsTheGame() throws Exception {
		mission("brief", GateType.ACTIVITY_INSTANT, "ch0.placeholder.brief");
		game.write("base.popup.session.lost", buttons("btn", "btn2"));
		pingOften();
		game.board(chapter);
		com.telrilin.projectx.api.PopupManager popups = AppCore.getService(com.telrilin.projectx.api.PopupManager.class);

		game.server.signInElsewhere();
		game.waitFor("the session-lost popup", () -> TestGame.shown(popups.findPopup(com.telrilin.projectx.screen.popup.SessionLostPopup.class)));
		game.tap(popups.findPopup(com.telrilin.projectx.screen.popup.SessionLostPopup.class).content.findActor("btn"));
		game.waitFor("the loading screen", () -> game.screen() instanceof LoadingScreen);
		game.waitFor("the title", () -> TestGame.shown(game.find("play")));
		assertFalse(game.launcher.isFinishing());

		game.server.signInElsewhere();
		game.waitFor("the session-lost popup", () -> TestGame.shown(popups.findPopup(com.telrilin.projectx.screen.popup.SessionLostPopup.class)));
		game.tap(popups.findPopup(com.telrilin.projectx.screen.popup.SessionLostPopup.class).content.findActor("btn2"));
		game.frame();
		assertTrue(game.launcher.isFinishing());
	}
}
