/*
 * Builds a TestGame with a small customisation catalogue, 500 starting cash and hand-written scene
 * JSON for both customisation screens. The test then drives the customisation screen by taps: a
 * refused purchase that opens the bank popup, a successful one, a two-part rename through the
 * system text dialog and a gender switch. The static helpers build catalogue items, scene JSON
 * strings, a chapter with one mission and a search for the panel that shows a given item. type()
 * is used right after a tap that focused a name field.
 */
package com.telrilin.projectx.screen.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.validation.SyncApiTest;
import com.telrilin.projectx.gen.overlay.CustomizationItemPanel;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.activity.ActivityPhase;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.MissionReward;
import com.telrilin.projectx.protocol.activity.OpenScreenActivity;
import com.telrilin.projectx.protocol.activity.OpenScreenContext;
import com.telrilin.projectx.protocol.activity.OpenScreenType;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.CustomizationConfig;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.customization.Gender;
import com.telrilin.projectx.protocol.customization.Slot;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/** The customisation screen, as LoadingScreen opens it for the "screen" start property; the test data of both customisation screens. */
@RunWith(RobolectricTestRunner.class)
public class CustomizationScreenTest {
	@Test public void buysAPricedItemForCashWearsItRenamesThePlayerAndSwitchesBody() throws Exception {
		TestGame game = game();
		game.board(chapter(), "screen", CustomizationScreen.class.getName());
		assertTrue(game.screen() instanceof CustomizationScreen);
		CustomizationApi customization = AppCore.getService(CustomizationApi.class);
		// In game()'s catalogue mh2 costs 900 and mh1 costs 300, and the panel search fails the
		// test at once if either one is not shown.
		CustomizationItemPanel dear = panel(game, CustomizationItemPanel.class, "mh2"), cheap = panel(game, CustomizationItemPanel.class, "mh1");
		game.tap(dear.f("btn_buy")); // 900 of the new player's 500: refused, the shop offers more
		// Cash stays at 500 because 900 is more than the player has.
		assertEquals(500, Resource.CASH.getValue());
		assertFalse(customization.isOwned(dear.getKey()));
		// The refused buy leaves the shop as the first popup; it is closed and 30 frames are run
		// before the next tap.
		Group shop = (Group) AppCore.getService(ScreenManager.class).getPopups().get(0);
		assertTrue(shop instanceof ShopBankPopup);
		game.tap(shop.findActor("close"));
		game.frames(30);
		game.tap(cheap.f("btn_buy"));
		// 500 - 300 = 200 after the cheaper hair is bought, and it is equipped and marked owned
		// right away.
		assertEquals(200, Resource.CASH.getValue());
		assertTrue(customization.isEquipped(cheap.getKey()));
		assertTrue(TestGame.shown(cheap.f("owned")));
		// The rename takes two dialogs: changeName focuses the first name field, lastname_frame
		// opens the second, and btn_save stores the two parts joined by one space.
		game.tap(game.find("changeName"));
		game.frames(30);
		type(game, "Fox");
		game.tap(game.find("lastname_frame"));
		type(game, "Mulder");
		game.tap(game.find("btn_save"));
		assertEquals("Fox Mulder", AppCore.getService(PlayerApi.class).getName());
		game.frames(30);
		game.tap(game.find("gender_f")); // the other body: its items listed
		assertEquals(CustomizationGender.GENDER_FEMALE, customization.getGender());
		// panel throws if no shown panel holds fh0, so this call alone checks that the female
		// items are now listed.
		panel(game, CustomizationItemPanel.class, "fh0");
	}

	/**
	 * Builds a catalogue item of the given slot and gender. A cash of 0 makes it a default item
	 * with an empty cost; any positive cash becomes its single CASH cost, e.g. item("mh1", ...,
	 * 300) gives {CASH: 300} and defaultItem false. A negative cash is neither default nor priced.
	 */
	static CustomizationItem2 item(String id, Slot slot, Gender gender, long cash) {
		CustomizationItem2 item = new CustomizationItem2();
		item.id = id;
		item.slot = slot;
		item.gender = gender;
		item.defaultItem = cash == 0;
		item.cost = new HashMap<>();
		item.conditions = new HashMap<>();
		if (cash > 0) item.cost.put(ResourceType.CASH, cash);
		return item;
	}

	/** A composite item: its children are composites, "#name" labels and "%name" images (in the layer of that name). */
	static String group(String id, String vars, int x, int y, int w, int h, String... children) {
		// Children are sorted by their first character: # into labels, % into images, and anything
		// else is treated as nested composite JSON and passed through unchanged.
		List<String> composites = new ArrayList<>(), labels = new ArrayList<>(), images = new ArrayList<>();
		for (String child : children) {
			// A label child gets empty text and a fixed 100 x 30 size; an image child uses its
			// name as its layer name, is 20 x 20, and always points at px in base-generic.
			if (child.startsWith("#")) labels.add(String.format("{\"itemIdentifier\":\"%s\",\"text\":\"\",\"width\":100,\"height\":30}", child.substring(1)));
			else if (child.startsWith("%")) images.add(String.format("{\"itemIdentifier\":\"%1$s\",\"layerName\":\"%1$s\",\"imageName\":\"base-generic>px\",\"width\":20,\"height\":20}", child.substring(1)));
			else composites.add(child);
		}
		// vars goes into customVars, e.g. "genName:CharacterView2"; group("a", "", 0, 0, 10, 10,
		// "#t") gives a composite with empty sComposites and sImages and one label t.
		return String.format("{\"itemIdentifier\":\"%s\",\"customVars\":\"%s\",\"x\":%d,\"y\":%d,\"width\":%d,\"height\":%d,\"composite\":{\"sComposites\":[%s],\"sLabels\":[%s],\"sImages\":[%s]}}",
				id, vars, x, y, w, h, String.join(",", composites), String.join(",", labels), String.join(",", images));
	}

	static String button(String id, int x, int y, String... children) {
		// A button is an 80 x 40 group with a tags array inserted right after the first opening
		// brace, which is the button's own object since group's output starts there.
		return group(id, "", x, y, 80, 40, children).replaceFirst("\\{", "{\"tags\":[\"button\"],");
	}

	static String scene(String... items) {
		// Wraps the top-level items as the root composite's sComposites; the root itself has no
		// identifier or size.
		return "{\"composite\":{\"sComposites\":[" + String.join(",", items) + "]}}";
	}

	/**
	 * Each screen gets a male and a female badge that differ only in x: a CharacterView2 holder,
	 * exp and player_name labels, and a changeName button at y 360.
	 */
	static String badge(String id, int x) {
		return group(id, "genName:AvatarCustomizationScreen", x, 200, 300, 400, group("avatar_holder", "genName:CharacterView2", 0, 0, 300, 350), "#exp", "#player_name",
				button("changeName", 0, 360));
	}

	/**
	 * The catalogue (bodies, hair and clothes of both genders; two hairs for cash), a new player's 500 cash, the scenes of both
	 * customisation screens and the shop that the board builds ahead.
	 */
	static TestGame game() throws Exception {
		TestGame game = new TestGame();
		game.config(config -> {
			ResourceParameters cash = new ResourceParameters();
			cash.type = ResourceType.CASH;
			cash.general = true;
			// 500 starting cash is enough for mh1 at 300 but not for mh2 at 900.
			cash.initialValue = 500;
			cash.maxValue = 100000;
			config.resources.resourceParameters.add(cash);
			config.customization = TestGame.with(new CustomizationConfig(), "defaultName", "Alex", "defaultGender", Gender.MALE); // its required fields, which the game does not read
			// Each gender has a default body, hair and clothes item at cash 0, and the female side
			// has a second free clothes item; only mh1 and mh2 are priced.
			config.customization.customizationItems = new ArrayList<>(Arrays.asList(item("mb0", Slot.BODY, Gender.MALE, 0), item("mh0", Slot.HAIR, Gender.MALE, 0),
					item("mh1", Slot.HAIR, Gender.MALE, 300), item("mh2", Slot.HAIR, Gender.MALE, 900), item("mc0", Slot.CLOTHES, Gender.MALE, 0),
					item("fb0", Slot.BODY, Gender.FEMALE, 0), item("fh0", Slot.HAIR, Gender.FEMALE, 0), item("fc0", Slot.CLOTHES, Gender.FEMALE, 0),
					item("fc1", Slot.CLOTHES, Gender.FEMALE, 0)));
		});
		// The atlas holds px, the image that every % child refers to as base-generic>px; the
		// close-button scene and the bank popup scene are written with it.
		game.atlas("base-generic", "px", "pop-up-vignette-bg-9").write("base.screen_close_btn", scene(button("btn_close_screen", 0, 0)))
				.write("base.popup.bank2", scene(group("items", "", 0, 0, 600, 400)));
		// Both screens use the same gender tabs, with gender_f at x 0 and gender_m at x 100.
		String genderTabs = group("gender_tabs", "genName:SelectableComponentList", 900, 650, 200, 50, button("gender_f", 0, 0), button("gender_m", 100, 0));
		// Each of the two name frames holds a text_field label; the first is name_frame, the
		// second lastname_frame.
		String names = group("changename", "", 400, 0, 400, 200, group("name_frame", "genName:TextInputActor", 0, 100, 300, 40, "#text_field"),
				group("lastname_frame", "genName:TextInputActor", 0, 40, 300, 40, "#text_field"));
		// All four buttons of the panel sit at 0, 0.
		String buttons = group("buttons", "", 0, 0, 150, 40, button("btn_buy", 0, 0, "#buttonAcceptAllText"), button("btn_equip", 0, 0),
				button("btn_buy_real", 0, 0, "#buttonBuyText"), button("btn_unequip", 0, 0));
		// On the main screen btn_save is spliced into the names group: "]}}]" occurs once there,
		// closing lastname_frame and changename's sComposites, so the replacement adds btn_save as
		// a further child of changename.
		game.write("base.screen.customization", scene(badge("badge_male", 50), badge("badge_female", 70), genderTabs,
				group("minigameTop", "", 0, 700, 1280, 60, "#cash_res_val", button("tab1", 500, 0), button("tab2", 600, 0), button("tab3", 700, 0), button("tab4", 800, 0),
						"#textFace", "#textHair", "#textClothes", "#textAccessories", "%selector", button("selectAll", 1000, 0)),
				group("customizationComponent", "", 450, 0, 800, 650, group("scroll_container", "genName:LookupList", 0, 0, 800, 600)), group("changeNameTop", "", 0, 700, 400, 60),
				names.replace("]}}]", "]}}," + button("btn_save", 320, 40) + "]"),
				group("scroll_preview_item", "genName:CustomizationItemPanel", 0, 0, 150, 200, group("preview_component", "genName:SpinePanel", 0, 50, 150, 150,
						group("spineHolder", "genName:CustomizationItemView", 0, 0, 150, 150), "%selected"), buttons, "#owned", "#reach_level", "%selected")));
		// The tutorial scene uses the plain names group, both a save and a btn_save button, and a
		// smaller scroll_preview_item that is itself a SpinePanel.
		game.write("base.screen.customization_tutorial", scene(badge("badge_male", 100), badge("badge_female", 120), genderTabs, button("save", 1100, 50),
				button("btn_save", 900, 50), group("asset_preview_bg", "", 500, 300, 600, 300, "#text_customize", "#text_change_name"), names,
				group("scroll_preview_item", "genName:SpinePanel", 0, 0, 100, 100, group("spineHolder", "genName:CustomizationItemView", 0, 0, 100, 100), "%selected")));
		return game;
	}

	/** Chapter ch0: its root mission opens the customisation tutorial (an open-screen activity) and rewards level points past level 2. */
	static Chapter chapter() {
		Chapter chapter = new Chapter();
		chapter.id = "ch0";
		chapter.version = 1;
		// The reward's resource is given as the numeric value of LEVEL_POINTS in string form, with
		// an amount of 150.
		MissionReward xp = SyncApiTest.reward(ActivityPhase.VALUE_1, String.valueOf(ResourceType.LEVEL_POINTS.value)); // a resource
		xp.amount = 150;
		// The chapter's only mission is a root gated on opening the screen ch0.openscreen.look.
		chapter.missions = new ArrayList<>(Arrays.asList(SyncApiTest.root(GateType.ACTIVITY_OPEN_SCREEN, "ch0.openscreen.look", xp)));
		OpenScreenContext context = new OpenScreenContext("ch0.openscreen.look", "ch0.openscreen.castomizationscreentutorial");
		context.type = OpenScreenType.VALUE_0;
		// An empty cost map gives the context no cost entries.
		context.cost = new HashMap<>();
		chapter.storyOpenScreenContexts = new ArrayList<>(Arrays.asList(context));
		OpenScreenActivity activity = new OpenScreenActivity();
		activity.id = context.activityId;
		// activity.id and activity.resourceId are copied from the context's activityId and id,
		// which ties this activity to the context above.
		activity.resourceId = context.id;
		chapter.openScreens = new ArrayList<>(Arrays.asList(activity));
		return chapter;
	}

	/** The shown panel of that type on the current screen whose model is the catalogue item. */
	static <T extends b> T panel(TestGame game, Class<T> type, String id) {
		// Breadth-first walk from the stage down, using the deque as a queue.
		ArrayDeque<b> todo = new ArrayDeque<>(Arrays.asList(game.screen().getStage()));
		while (!todo.isEmpty()) {
			b actor = todo.poll();
			// Only actors of type ui.v carry a model; for any other actor model is null and the
			// match below fails.
			Object model = actor instanceof com.badlogic.gdx.scenes.scene2d.ui.v ? ((com.badlogic.gdx.scenes.scene2d.ui.v<?>) actor).model : null;
			// The first match in breadth-first order wins: the right type, a catalogue item with
			// that id as its model, and shown.
			if (type.isInstance(actor) && model instanceof CustomizationItem2 && id.equals(((CustomizationItem2) model).id) && TestGame.shown(actor)) return type.cast(actor);
			// The children of every Group are queued, whether or not the group itself is shown.
			if (actor instanceof Group) for (int i = 0; i < ((Group) actor).H.b; i++) todo.add(((Group) actor).H.a(i));
		}
		// The AssertionError fails the calling test with the panel type and item id in its
		// message.
		throw new AssertionError("no " + type.getSimpleName() + " shows " + id);
	}

	/** Types the text into the system's text dialog that a focused name field opens (no hardware keyboard), and confirms it. */
	static void type(TestGame game, String text) {
		// Takes the most recent alert dialog, so this must run after the tap that opened it and
		// before any other dialog appears.
		android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		((android.widget.EditText) Shadows.shadowOf(dialog).getView()).setText(text);
		// Confirms with the positive button, then runs three frames so the next step sees the
		// typed text.
		dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		game.frames(3);
	}
}
