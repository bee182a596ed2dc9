package com.telrilin.projectx.api.validation;

import static org.junit.Assert.assertEquals;

import cm.common.serial.SerialReader;
import cm.common.serial.SerialWriter;
import cm.common.serial.SerializeHelper;
import cm.common.serial.Serializers;
import cm.common.util.io.crypt.XorOutputStream;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApiTest;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.protocol.action.Action;
import com.telrilin.projectx.protocol.action.ActionData;
import com.telrilin.projectx.protocol.action.Operation;
import com.telrilin.projectx.protocol.action.OperationData;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.DialogActivity;
import com.telrilin.projectx.protocol.activity.DialogContext;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.Mission;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.ToggleKind;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.rpc.ValidateActionsArgs;
import com.telrilin.projectx.screen.impl.DialogScreen;
import com.telrilin.projectx.server.GameServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The player's progress reaches the server stand-in in SyncApi's validate batches, from the start behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class SyncApiTest {
	/** The actions the server took in validate batches, in order: index, kind and the values they carry (os = the config's os type). */
	public static List<String> validated(GameServer server) {
		List<String> sent = new ArrayList<>();
		try {
			for (byte[] body : server.received("validateActions")) {
				TMemoryBuffer in = new TMemoryBuffer();
				in.reset(body);
				org.apache.thrift.protocol.TProtocol protocol = new org.apache.thrift.protocol.b.a().a(in);
				protocol.readMessageBegin();
				ValidateActionsArgs args = new ValidateActionsArgs();
				args.a(protocol);
				for (Action action : args.actions) sent.add(action.index + " " + describe(action.data) + operations(action.operations));
			}
		} catch (org.apache.thrift.TException e) {
			throw new AssertionError(e);
		}
		return sent;
	}

	static String describe(ActionData d) {
		if (d.initProfileAction != null) return "init " + d.initProfileAction.configVersion + " os" + d.initProfileAction.configOsType.code + " " + d.initProfileAction.redeemCode;
		if (d.startActivity != null) return "start " + d.startActivity.contextId + " " + d.startActivity.configVersion + "/" + d.startActivity.chapterVersion
				+ " os" + d.startActivity.configOsType.code + " " + d.startActivity.chapterId;
		if (d.finishActivity != null) return "finish " + d.finishActivity.contextId + " " + d.finishActivity.configVersion + "/" + d.finishActivity.chapterVersion
				+ " os" + d.finishActivity.osType.code + " " + d.finishActivity.chapterId;
		if (d.finishMission != null) return "mission " + d.finishMission.missionId + (d.finishMission.skipped ? " skipped " : " ") + d.finishMission.configVersion
				+ "/" + d.finishMission.chapterVersion + " os" + d.finishMission.osType.code;
		if (d.addItemAction != null) return "add " + d.addItemAction.configVersion + " os" + d.addItemAction.configOsType.code;
		if (d.consumeItemAction != null) return "consume " + d.consumeItemAction.configVersion + " os" + d.consumeItemAction.configOsType.code;
		if (d.notificationAction != null) return "notification " + d.notificationAction.configVersion + " os" + d.notificationAction.configOsType.code;
		if (d.acceptGiftAction != null) return "accept " + d.acceptGiftAction.configVersion + " os" + (d.acceptGiftAction.configOsType == null ? "-" : d.acceptGiftAction.configOsType.code);
		return String.valueOf(d);
	}

	static String operations(List<Operation> operations) {
		if (operations == null) return "";
		List<String> ids = new ArrayList<>();
		for (Operation operation : operations) {
			OperationData o = operation.data;
			ids.add(o.addItemOperation != null ? o.addItemOperation.itemId : o.consumeItemOperation != null ? o.consumeItemOperation.itemId
					: o.removeNotificationOperation != null ? o.removeNotificationOperation.notificationId
					: o.consumeGiftOperation != null ? o.consumeGiftOperation.giftId : String.valueOf(o));
		}
		return " " + ids;
	}

	public static Mission mission(String id, GateType kind, String contextId, MissionReward... rewards) {
		Mission mission = new Mission();
		mission.missionId = id;
		mission.kind = kind;
		mission.chapterId = "ch0";
		mission.contextId = contextId;
		mission.title = id;
		mission.parentLogic = ToggleKind.ZERO;
		mission.autostart = true;
		mission.rewards = new ArrayList<>(Arrays.asList(rewards));
		mission.cost = new HashMap<>();
		mission.skipCost = new HashMap<>();
		return mission;
	}

	/** Chapter ch0's root mission, which the board offers (it does not start by itself). */
	public static Mission root(GateType kind, String contextId, MissionReward... rewards) {
		Mission root = mission("ch0.m0", kind, contextId, rewards);
		root.isRoot = true;
		root.autostart = false;
		return root;
	}

	public static MissionReward reward(ActivityPhase kind, String id) {
		MissionReward reward = new MissionReward();
		reward.kind = kind;
		reward.rewardId = id;
		reward.amount = 1;
		return reward;
	}

	public static DialogContext talk(String id) {
		DialogContext context = new DialogContext();
		context.id = id;
		context.activityId = "talk";
		context.cost = new HashMap<>();
		context.collectingItems = new ArrayList<>();
		return context;
	}

	/** Chapter ch0 (version 7) whose one-line dialog "talk" plays in the given contexts. */
	public static Chapter chapter(DialogContext... contexts) throws Exception {
		DialogNode line = new DialogNode();
		line.id = "q";
		line.dialogueText = "q";
		line.menuText = "q";
		line.isRoot = true;
		line.links = new ArrayList<>();
		line.keywords = new ArrayList<>();
		line.pay = new HashMap<>();
		DialogActivity activity = new DialogActivity();
		activity.id = "talk";
		activity.resourceId = "ch0.dialog.room";
		activity.nodes = new ArrayList<>(Arrays.asList(line));
		Chapter chapter = new Chapter();
		chapter.id = "ch0";
		chapter.version = 7;
		chapter.dialogs = new ArrayList<>(Arrays.asList(activity));
		chapter.storyDialogsContexts = new ArrayList<>(Arrays.asList(contexts));
		return chapter;
	}

	/** The dialogue's hud as DialogScreen builds it: the panel (a tap on it moves on), its answer buttons and the speakers. */
	public static TestGame dialogScenes(TestGame game) throws Exception {
		String button = "{\"itemIdentifier\":\"answerButton%d\",\"customVars\":\"genName:AnswerButton\",\"width\":300,\"height\":60,\"composite\":{\"sLabels\":[{\"itemIdentifier\":\"text\",\"text\":\"\"}]}}";
		String keyword = "{\"itemIdentifier\":\"keyword@1\",\"customVars\":\"genName:DialogImageItem\",\"composite\":{}},";
		game.spine("tap", "animation").write("base.dialogue.hud", "{\"composite\":{\"sComposites\":["
				+ "{\"itemIdentifier\":\"leftActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ "{\"itemIdentifier\":\"rightActor\",\"customVars\":\"genName:CharacterView\",\"composite\":{}},"
				+ keyword + keyword.replace("@1", "@2") + keyword.replace("@1", "@3") + keyword.replace("@1", "@4")
				+ "{\"itemIdentifier\":\"dialog_panel\",\"customVars\":\"genName:DialogScreen\",\"width\":1000,\"height\":550,\"composite\":{\"sComposites\":["
				+ String.format(button, 1) + "," + String.format(button, 2) + "," + String.format(button, 3) + "," + String.format(button, 4) + ","
				+ "{\"itemIdentifier\":\"btn_next\",\"width\":60,\"height\":60,\"composite\":{}}],"
				+ "\"sImages\":[{\"itemIdentifier\":\"dialog_bg\",\"imageName\":\"base-generic>px\",\"width\":1000,\"height\":550}],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"charname\",\"text\":\"\"},{\"itemIdentifier\":\"ui_message_label\",\"text\":\"\",\"width\":900,\"height\":200}],"
				+ "\"sSpineAnimations\":[{\"itemIdentifier\":\"tap_animation\",\"animationName\":\"tap\"}]}}]}}");
		return game.write("ch0.dialog.room", "{\"composite\":{}}").strings("ch0", "q=Where were you?").atlas("base-generic", "px", "pop-up-vignette-bg-9");
	}

	/**
	 * A new player's story from the title's Play: the first mission's dialog starts at once and a tap ends it; its reward,
	 * a time-skip item, skips the timed mission it opens; the next dialog starts. The server takes the player's sign-up
	 * (init profile), the activity's start and finish, each mission's finish (the timed one skipped) and the item added and
	 * used, under growing indices, with the session config's version and os type and the chapter's id and version.
	 */
	@Test public void aNewPlayersStoryReachesTheServerActionByAction() throws Exception {
		TestGame game = new TestGame();
		dialogScenes(game);
		game.config(config -> {
			ConsumableItem skip = new ConsumableItem();
			skip.id = "skip";
			skip.name = "Skip";
			skip.type = ItemType.TYPE_8;
			skip.timerMissionId = "ch0.m1";
			config.consumable.items = new ArrayList<>(Arrays.asList(skip));
		});
		Chapter chapter = chapter(talk("ch0.dialog.talk"), talk("ch0.dialog.next"));
		Mission first = mission("ch0.m0", GateType.ACTIVITY_DIALOG, "ch0.dialog.talk", reward(ActivityPhase.VALUE_5, "skip"), reward(ActivityPhase.PLAYER_MISSION, "ch0.m1"));
		first.isRoot = true;
		Mission timed = mission("ch0.m1", GateType.ACTIVITY_PLACEHOLDER, "ch0.placeholder.wait", reward(ActivityPhase.PLAYER_MISSION, "ch0.m2"));
		timed.cost.put(PlayerResources.TIME_KEY, 3600000L);
		chapter.missions = new ArrayList<>(Arrays.asList(first, timed, mission("ch0.m2", GateType.ACTIVITY_DIALOG, "ch0.dialog.next")));
		game.title(chapter);

		game.tap(game.find("play"));
		game.waitFor("the first mission's dialog", () -> game.screen() instanceof DialogScreen);
		game.frames(120); // the line types out
		game.tap(game.find("dialog_panel"));
		game.waitFor("the story's actions on the server", () -> validated(game.server).size() >= 8);

		assertEquals(Arrays.asList("1 init 1 os1 null", "2 start ch0.dialog.talk 1/7 os1 ch0", "3 finish ch0.dialog.talk 1/7 os1 ch0",
				"4 mission ch0.m0 1/7 os1", "5 add 1 os1 [skip]", "6 mission ch0.m1 skipped 1/7 os1", "7 consume 1 os1 [skip]",
				"8 start ch0.dialog.next 1/7 os1 ch0"), validated(game.server));
	}

	/**
	 * A gift accepted in an older game and not yet taken by the server waits in its sync save, written in the save's first
	 * layout (version 0: the action holds the config version and no os type). The game starts offline and the new player's
	 * sign-up is queued after it and saved; after a restart with the server in reach, both reach the server, the gift's
	 * acceptance still without an os type.
	 */
	@Test public void aGiftAcceptedInAnOlderGameAndTheSignUpQueuedAfterItReachTheServer() throws Exception {
		TestGame game = new TestGame();
		SerializeHelper.Serializer[] schema = Arrays.copyOf(SerializeHelper.builtinSerializers, SerializeHelper.builtinSerializers.length + 2);
		schema[schema.length - 2] = new SerializeHelper.Serializer<ValidationAction>(ValidationAction.class) {
			@Override public Object readValue(SerialReader in) {
				return null;
			}

			@Override public void writeValue(ValidationAction action, SerialWriter out) throws IOException {
				out.writeInt(0);
				out.writeShort(action.actionType.ordinal());
				out.writeInt(1); // the config version, and no os type after it
				out.writeInt(0); // no operations
			}
		};
		schema[schema.length - 1] = Serializers.actionBatchSerializer;
		ValidationAction accepted = new ValidationAction();
		accepted.actionType = ActionType.ACCEPT_GIFT;
		try (SerialWriter out = new SerialWriter(new XorOutputStream(new FileOutputStream(new File(game.launcher.getFilesDir(), "sync.save")), "<SYNC_SAVE_KEY>"))) {
			out.writeInt(0); // the save's layout
			out.writeInt(1);
			out.writeShort(SyncApi.SyncKey.values().length);
			out.writeObject(new ArrayList<>(Arrays.asList(accepted)), schema); // the queue
			out.writeObject(null, schema); // no batch yet
		}
		Chapter chapter = SettingsApiTest.chapter();
		game.board(chapter, "serverPathDebug", "http://127.0.0.1:1/");
		game.frames(10); // the frames save what changed

		TestGame again = game.restart();
		again.board(chapter);
		again.waitFor("the queued actions on the server", () -> validated(again.server).size() >= 2);
		assertEquals(Arrays.asList("1 accept 1 os-", "2 init 1 os1 null"), validated(again.server));
	}

	/** The first actor of the type in the actor's tree. */
	public static <T> T first(b actor, Class<T> type) {
		if (type.isInstance(actor)) return type.cast(actor);
		for (int i = 0; actor instanceof Group && i < ((Group) actor).H.b; i++) {
			T found = first(((Group) actor).H.a(i), type);
			if (found != null) return found;
		}
		return null;
	}
}
