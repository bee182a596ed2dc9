package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.chapter.ChapterApi2;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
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
		game = customization(new TestGame());
		chapter.id = "ch0";
		chapter.version = 1;
	}

	/** The scenes the board preloads as it opens (ScreenEventHandler): the customization screen (its avatars' skeletons) and the bank popup, with their close buttons. */
	public static TestGame customization(TestGame game) throws Exception {
		String button = "{\"itemIdentifier\":\"%s\",\"tags\":[\"button\"],\"width\":80,\"height\":40,\"composite\":{}}";
		String badge = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:AvatarCustomizationScreen\",\"width\":200,\"height\":300,\"composite\":{"
				+ "\"sComposites\":[{\"itemIdentifier\":\"avatar_holder\",\"customVars\":\"genName:CharacterView2\",\"composite\":{}}," + String.format(button, "changeName") + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"player_name\",\"text\":\"\"},{\"itemIdentifier\":\"exp\",\"text\":\"\"}]}}";
		String input = "{\"itemIdentifier\":\"%s\",\"customVars\":\"genName:TextInputActor\",\"width\":200,\"height\":40,\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"text_field\",\"text\":\"\"}]}}";
		String group = "{\"itemIdentifier\":\"%s\",\"composite\":{}}";
		game.spine("player-male", "idle").spine("player-female", "idle");
		game.write("base.screen_close_btn", "{\"composite\":{\"sComposites\":[" + String.format(button, "close") + "]}}");
		game.write("base.popup_close_btn", "{\"composite\":{\"sComposites\":[" + String.format(button, "close") + "]}}").write("base.popup.bank2", "{\"composite\":{}}");
		return game.write("base.screen.customization", "{\"composite\":{\"sComposites\":[" + String.format(badge, "badge_male") + "," + String.format(badge, "badge_female") + ","
				+ "{\"itemIdentifier\":\"scroll_container\",\"customVars\":\"genName:LookupList\",\"width\":400,\"height\":400,\"composite\":{}},"
				+ "{\"itemIdentifier\":\"scroll_bar\",\"customVars\":\"genName:ScrollBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"scroll\",\"imageName\":\"base-generic>px\"},{\"itemIdentifier\":\"scrollKnob\",\"imageName\":\"base-generic>px\"}]}},"
				+ "{\"itemIdentifier\":\"gender_tabs\",\"customVars\":\"genName:SelectableComponentList\",\"composite\":{\"sComposites\":[" + String.format(button, "gender_f") + "," + String.format(button, "gender_m") + "]}},"
				+ String.format(button, "tab1") + "," + String.format(button, "tab2") + "," + String.format(button, "tab3") + "," + String.format(button, "tab4") + ","
				+ String.format(button, "selectAll") + "," + String.format(button, "btn_save") + "," + String.format(input, "name_frame") + "," + String.format(input, "lastname_frame") + ","
				+ String.format(group, "minigameTop") + "," + String.format(group, "changeNameTop") + "," + String.format(group, "customizationComponent") + ","
				+ String.format(group, "changename") + "," + String.format(group, "scroll_preview_item") + "," + String.format(group, "selector") + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"cash_res_val\",\"text\":\"\"}]}}");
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
		assertEquals("Next lead", text(card(0).findActor("title")));
	}
}
