/*
 * Base class for the shop tests: it holds a TestGame, writes the scene JSON the bank and its
 * windows are built from, sets the session config and opens the mission board. Scene items are
 * strings whose first character marks their kind ('C' group, 'I' image, anything else a label).
 * composite strips that letter and sorts the items into its three lists, so items nest by passing
 * one helper's output into another. A subclass calls scenes (and offerAndTutorialScenes or
 * lockboxScenes when it needs them) and config before board. After that, bank, window, child and
 * windows look up actors in the open bank popup, and purchases collects the payment notices that
 * board starts recording.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.notice.NoticeHandler;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.b;
import com.telrilin.projectx.TestGame;
import com.telrilin.projectx.api.SettingsApiTest;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.protocol.activity.Chapter;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.ResourceParameters;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.ShopCategory;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.protocol.shop.ShopTier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/** The shop from the mission board, as the shop's tests drive it: the game, its scenes and config, and lookups into the bank. */
abstract class ShopGame {
	/**
	 * JUnit makes a new instance for each test method, so each test gets a fresh game.
	 */
	final TestGame game;
	/**
	 * Filled by the handler that board registers: one entry per payment notice, the notice name
	 * without the PaymentApi.TAG prefix, a space, then the commodity's itemId.
	 */
	final List<String> purchases = new ArrayList<>();

	ShopGame() throws Exception {
		game = new TestGame();
	}

	// scene items: a label, an image, a group (a window when it names its class), a button
	static String label(String id, int x) {
		// Width 60 and height 20 are fixed; y is left out, so the scene's default applies.
		return "L{\"itemIdentifier\":\"" + id + "\",\"text\":\"\",\"x\":" + x + ",\"width\":60,\"height\":20}";
	}

	static String image(String id, int x) {
		return "I{\"itemIdentifier\":\"" + id + "\",\"imageName\":\"base-generic>px\",\"x\":" + x + ",\"width\":20,\"height\":20}";
	}

	/**
	 * customVars is written only when genName is not null. For example, group("data", null, 0, 60,
	 * 60, 20, label("value", 0)) gives
	 * C{"itemIdentifier":"data","x":0,"y":60,"width":60,"height":20,"composite":{...}} with
	 * "value" in its sLabels.
	 */
	static String group(String id, String genName, int x, int y, int w, int h, String... children) {
		return "C{\"itemIdentifier\":\"" + id + "\"" + (genName == null ? "" : ",\"customVars\":\"genName:" + genName + "\"") + ",\"x\":" + x + ",\"y\":" + y
				+ ",\"width\":" + w + ",\"height\":" + h + ",\"composite\":" + composite(children) + "}";
	}

	static String button(String id, int x, int y, String... children) {
		return group(id, null, x, y, 100, 40, children).replaceFirst("\\{", "{\"tags\":[\"button\"],");
	}

	/**
	 * Any item that starts with neither 'C' nor 'I' goes to sLabels, which includes the
	 * hand-written "L{...TimerLabel...}" strings. No items give three empty lists. For example,
	 * composite(image("a", 0), label("b", 0)) gives
	 * {"sComposites":[],"sImages":[{a}],"sLabels":[{b}]}.
	 */
	static String composite(String... items) {
		StringBuilder composites = new StringBuilder(), images = new StringBuilder(), labels = new StringBuilder();
		for (String item : items) {
			StringBuilder list = item.charAt(0) == 'C' ? composites : item.charAt(0) == 'I' ? images : labels;
			list.append(list.length() == 0 ? "" : ",").append(item.substring(1));
		}
		return "{\"sComposites\":[" + composites + "],\"sImages\":[" + images + "],\"sLabels\":[" + labels + "]}";
	}

	/** A bank window: its picture, texts and buy buttons, and what the class adds. */
	static String window(String id, String type, String... more) {
		// These six children come first in every window; the tests find "title", "btn_buy_cash",
		// "btn_buy_real" and their "value" labels by name through child.
		List<String> children = new ArrayList<>(Arrays.asList(image("image", 0), label("title", 30), label("item_descr", 30), group("data", null, 0, 60, 60, 20, label("value", 0)),
				button("btn_buy_cash", 100, 0, label("value", 0)), button("btn_buy_real", 210, 0, label("value", 0))));
		children.addAll(Arrays.asList(more));
		return group(id, type, 0, 0, 420, 100, children.toArray(new String[0]));
	}

	/** The scenes the bank and its windows are built from, the resource bar with its cash button. */
	void scenes() throws Exception {
		game.atlas("base-generic", "px", "pop-up-vignette-bg-9");
		game.atlas("base-main", "cash2", "energy_coffee", "lockbox_silver", "secret-key-big", "booster_hints_big", "cash_month");
		game.write("base.popup.bank2", "{\"composite\":" + composite(group("items", null, 0, 0, 440, 440),
				button("tab_cash", 0, 460), button("tab_energy", 110, 460), button("tab_lockbox", 220, 460), button("tab_offers", 330, 460),
				image("tab_cash_selected", 0), image("tab_energy_selected", 30), image("tab_lockbox_selected", 60), image("tab_offers_selected", 90)) + "}");
		// One template per window class, each named by its genName: CashOfferWindow,
		// EnergyOfferWindow, LockboxPanel, OfferPanel and SpecialOfferWindow.
		game.write("base.actor.bank.link.actors", "{\"composite\":" + composite(
				window("cash_item", "CashOfferWindow"),
				window("energy_item", "EnergyOfferWindow", button("btn_use", 320, 0), group("counter", "MultiplierBadge", 0, 80, 60, 20, label("value", 0)), image("energy_icon", 0)),
				window("lockbox_item", "LockboxPanel", group("counter", null, 0, 80, 60, 20, label("value", 0)), group("lockbox_counter", null, 60, 80, 60, 20, label("count", 0)),
						image("topKey", 0), image("secretKey", 0), image("confidentialKey", 0), button("btn_use", 320, 0, image("glow", 0), label("counter", 0))),
				window("monthOffer_item", "OfferPanel", "L{\"itemIdentifier\":\"timer\",\"customVars\":\"genName:TimerLabel\",\"text\":\"\"}", image("nextInTimer", 0), button("info", 320, 0)),
				window("bundleOffer_item", "SpecialOfferWindow", label("timer", 0), label("discount", 0))) + "}");
		String bar = ",\"customVars\":\"genName:ProgressBarWidget\",\"composite\":{\"sImages\":[{\"itemIdentifier\":\"progress_bg\",\"imageName\":\"base-generic>px\",\"width\":100,\"height\":10}]}}";
		// The particle file fx.p is written, empty, before the resources scene that names it.
		// Helper output is spliced straight into the JSON arrays, so each piece drops its kind
		// letter with substring(1). The bar's "cash_res_add" button, inside "cash_res", is the one
		// tests tap to open the bank's cash tab.
		game.write("fx.p", "").write("base.resources", "{\"composite\":{\"sParticleEffects\":[{\"itemIdentifier\":\"anim_key_secret\",\"particleName\":\"fx.p\"}],\"sImages\":[{\"itemIdentifier\":\"energy_res_add\",\"imageName\":\"base-generic>px\",\"x\":700,\"y\":100,\"width\":60,\"height\":60},"
				+ image("energy", 800).substring(1) + "],"
				+ "\"sLabels\":[{\"itemIdentifier\":\"energy_timer_res\",\"text\":\"\"},{\"itemIdentifier\":\"level_res_val\",\"text\":\"\"},{\"itemIdentifier\":\"discount\",\"text\":\"\"}],"
				+ "\"sComposites\":[" + button("ui_btn_shop", 0, 100).substring(1) + "," + button("ui_btn_shop_offer", 0, 100).substring(1)
				+ ",{\"itemIdentifier\":\"timer_compnent\",\"composite\":{}}," + group("badge", null, 0, 0, 10, 10).substring(1) + "," + group("timer", null, 0, 0, 10, 10, label("value", 0)).substring(1) + ","
				+ group("cash_res", "CashResourceComponent", 300, 100, 300, 60, label("cash_res_val", 0), button("cash_res_add", 150, 0)).substring(1) + ","
				+ "{\"itemIdentifier\":\"energy_progress\"" + bar + ",{\"itemIdentifier\":\"level_progress\"" + bar + "]}}");
	}

	/**
	 * A map with a single entry, keyed by Resource2(type, id), used both for a commodity's costs
	 * and for what it gives.
	 */
	static HashMap<Resource2, Long> amount(ResourceType type, String id, long amount) {
		HashMap<Resource2, Long> map = new HashMap<>();
		map.put(new Resource2(type, id), amount);
		return map;
	}

	/** What a new player starts with, of a resource for the whole game. */
	static ResourceParameters resource(ResourceType type, long amount) {
		// Each resource is marked general, with maxValue 110 and refreshTime 600000 ms, which is
		// ten minutes.
		ResourceParameters resource = new ResourceParameters();
		resource.type = type;
		resource.general = true;
		resource.initialValue = amount;
		resource.maxValue = 110;
		resource.refreshTime = 600000;
		return resource;
	}

	static ConsumableItem item(String id, ItemType type, LockboxType tier) {
		ConsumableItem item = new ConsumableItem();
		item.id = item.name = id;
		item.type = type;
		item.tier = tier;
		return item;
	}

	/**
	 * A cash price of 0 leaves costs empty (gold and hints are bought through realPurchaseIds
	 * instead). Each listed item counts once; a caller raises a count afterwards, as
	 * LockboxShopTest does with starter.items.put("box", 2L).
	 */
	static ShopCommodityItem commodity(String id, long cash, String... items) {
		ShopCommodityItem commodity = new ShopCommodityItem();
		commodity.itemId = commodity.name = id;
		commodity.commodityType = ShopTier.VALUE_0;
		commodity.categories = new ArrayList<>(Arrays.asList(ItemRarity.VALUE_0));
		commodity.costs = cash == 0 ? new HashMap<>() : amount(ResourceType.CASH, "cash", cash);
		commodity.visible = true;
		commodity.items = new HashMap<>();
		for (String item : items) commodity.items.put(item, 1L);
		return commodity;
	}

	/**
	 * Built with each instance and changed by config, so a test can adjust these objects before or
	 * inside its config callback.
	 */
	final ConsumableItem coffee = item("coffee", ItemType.TYPE_8, null);
	final ShopCommodityItem cup = commodity("Cup of Coffee", 100, "coffee"), pot = commodity("pot", 100, "coffee"), banquet = commodity("banquet", 100000, "coffee"),
			gold = commodity("gold", 0), box = commodity("box.buy", 50, "box"), key = commodity("key.buy", 50, "key"), hints = commodity("hints", 0, "coffee");

	/** The session config: cash to start with, the coffee and lockbox items, the shop. */
	void config(java.util.function.Consumer<TConfig> more) throws Exception {
		coffee.name = "Cup of Coffee"; // its picture: base-main>energy_coffee
		coffee.goods = amount(ResourceType.ENERGY, "energy", 20);
		cup.goods = amount(ResourceType.ENERGY, "energy", 5);
		cup.usable = true;
		// banquet, pot and cup share one goods map, and hints shares gold's realPurchaseIds map,
		// so a change to the shared map shows in every commodity that uses it.
		banquet.goods = pot.goods = cup.goods;
		gold.goods = amount(ResourceType.CASH, "cash", 5000);
		gold.bonusGoods = new HashMap<>();
		gold.realPurchaseIds = new HashMap<>();
		gold.realPurchaseIds.put(ShopCategory.VALUE_0, "gold.pack");
		hints.discountPercent = 20;
		hints.realPurchaseIds = gold.realPurchaseIds;
		// Buying the lockbox commodity is linked to the "key.buy" commodity through actionItemId.
		box.actionItemId = "key.buy";
		game.config(config -> {
			// Cash starts at 500; in LockboxShopTest the starter pack costs 100 and gives 10 cash,
			// so 500 - 100 + 10 = 410 is asserted.
			config.resources.resourceParameters = new ArrayList<>(Arrays.asList(resource(ResourceType.CASH, 500), resource(ResourceType.ENERGY, 50)));
			// New ArrayLists are created here so the more callback can add to them; more runs
			// last, so it can also replace anything set here.
			config.consumable.items = new ArrayList<>(Arrays.asList(coffee, item("box", ItemType.LOCKBOX, LockboxType.ONE), item("key", ItemType.KEY, LockboxType.ONE)));
			config.shop.items = new ArrayList<>(Arrays.asList(gold, cup, pot, banquet, box, key, hints));
			more.accept(config);
		});
	}

	/** The chapter: its root mission, a dialog the board offers. */
	static Chapter chapter(String id) throws Exception {
		Chapter chapter = SettingsApiTest.chapter();
		// The chapter's id and its first mission's chapterId are set to the same value so they
		// match.
		chapter.id = chapter.missions.get(0).chapterId = id;
		return chapter;
	}

	/** The board, with the payment service's purchase notices recorded. */
	void board(String chapter) throws Exception {
		game.board(chapter(chapter));
		// The handler is registered after the board is built, so purchases made before board are
		// not recorded.
		NoticeHandler.register(new NoticeHandler() {
			@Override public void onNotice(Notice notice) {
				// The notice's first value is cast to ShopCommodityItem, so only notices that
				// carry a commodity there can be recorded.
				purchases.add(notice.name.substring(PaymentApi.TAG.length()) + " " + ((ShopCommodityItem) notice.getValue(0)).itemId);
			}
		}, PaymentApi.class);
	}

	ShopBankPopup bank() {
		// Returns whatever findPopup gives; window and windows() read from it straight away, so
		// they need the bank to be open.
		return AppCore.getService(PopupManager.class).findPopup(ShopBankPopup.class);
	}

	/** The bank's window of the commodity. */
	<T extends b> T window(ShopCommodityItem item) {
		// Scans the bank's items in order and matches on the key's itemId, not on object identity;
		// returns null if none matches. The cast to T is unchecked.
		for (b window : bank().shop.getItems()) if (((ShopCommodityItem) ((com.telrilin.projectx.gen.overlay.NamedGroup<?>) window).getKey()).itemId.equals(item.itemId)) return (T) window;
		return null;
	}

	static <T extends b> T child(b parent, String name) {
		// parent must be a Group; findActor looks it up by name.
		return ((Group) parent).findActor(name);
	}

	List<Class<?>> windows() {
		return windows(bank());
	}

	static List<Class<?>> windows(ShopBankPopup bank) {
		List<Class<?>> types = new ArrayList<>();
		// Lists the class of each item in display order, so tests can check a tab's layout as a
		// sequence such as three LockboxPanel entries.
		for (b window : bank.shop.getItems()) types.add(window.getClass());
		return types;
	}

	/** The bank's scenes of the special offer and of the energy tutorial; the tutorials' panel template. */
	void offerAndTutorialScenes() throws Exception {
		game.write("base.popup.special_bundle", "{\"composite\":" + composite(label("title", 0), button("btnLess", 0, 0), button("btnMore", 110, 0),
				group("btnBuy", "CompositeTextGroup", 220, 0, 100, 40, label("text", 0)), group("timer", "CountdownItem", 0, 50, 200, 20, label("day", 0), label("hours", 50), label("min", 100), label("sec", 150)),
				label("count", 0), image("badge", 0), label("discount", 0), label("old_price", 0), item("item1"), item("item2"), item("item3")) + "}");
		game.write("base.screen.energy.tutorial", "{\"composite\":" + composite(label("text", 0), image("tutor01", 0), image("energy", 0),
				group("energy_progress", "ProgressBarWidget", 0, 0, 100, 10, image("progress_bg", 0)), group("partner_preview_avatar_holder", "CharacterView2", 0, 0, 100, 60))
				.replace("\"sImages\"", "\"sSpineAnimations\":[{\"itemIdentifier\":\"tap\",\"animationName\":\"tap\"}],\"sImages\"") + "}");
		// Provides the "tap" spine that the energy tutorial scene names.
		game.spine("tap", "animation");
		game.write("base.actor.tutorial", "{\"composite\":" + composite(group("tutorialGreenButton", "ContinueTutorialPanel", 0, 0, 200, 100, label("text", 0), label("continue_text", 0),
				group("avatar_holder", "CharacterView2", 0, 0, 100, 60), group("btn_continue", "CompositeTextGroup", 0, 0, 100, 40, label("text", 0))),
				group("tutorialText", "TutorialTextPanel", 0, 0, 200, 100, label("text", 0), group("avatar_holder", "CharacterView2", 0, 0, 100, 60))) + "}");
	}

	static String item(String id) {
		// Not the same as item(id, type, tier): this one returns scene JSON for an
		// InventoryItemView holding an image and a count.
		return group(id, "InventoryItemView", 0, 0, 60, 60, image("image", 0), label("count", 0));
	}

	/** The lockbox popup (its three boxes' spines, the key that flies to its use button, the reward) and the bar's key particle. */
	void lockboxScenes() throws Exception {
		// spineBox1, spineBox2 and spineBox3 in the lockbox popup all use this one "lockbox" spine
		// and its three animations.
		game.spine("lockbox", "start", "lockbox-glow", "opening");
		game.write("base.popup.getting_lockbox", "{\"composite\":" + composite(button("closeReward", 0, 0), button("btn_buy_real", 110, 0, label("value", 0)),
				button("btn_open_cash", 220, 0, label("value", 0)), button("btn_use", 330, 0, image("glow", 0), image("secretKey", 0)), group("keys", null, 0, 60, 60, 20, image("secretKey", 0)),
				group("reward_holder", null, 0, 100, 60, 60), image("rewardImage", 0), label("text", 0), label("title", 0), label("counter", 0), label("noMessagesText", 0),
				label("textRewardName", 0)).replace("\"sImages\"", "\"sSpineAnimations\":[{\"itemIdentifier\":\"spineBox1\",\"animationName\":\"lockbox\"},"
				+ "{\"itemIdentifier\":\"spineBox2\",\"animationName\":\"lockbox\"},{\"itemIdentifier\":\"spineBox3\",\"animationName\":\"lockbox\"}],\"sImages\"") + "}");
	}

	/** The first descendant of the class that is not one of the listed (the tutorial's copy of a bank window, its hint). */
	static <T extends b> T find(b group, Class<T> type, List<b> listed) {
		// Checks the node itself before its children, so the search is preorder. listed.contains
		// uses equals to skip copies already found; an empty list returns the first match.
		if (type.isInstance(group) && !listed.contains(group)) return (T) group;
		if (group instanceof Group) for (b child : ((Group) group).H) {
			T found = find(child, type, listed);
			if (found != null) return found;
		}
		return null;
	}

	static String text(b label) {
		// The actor must be an f; its text is returned as a String.
		return ((com.badlogic.gdx.scenes.scene2d.ui.f) label).getText().toString();
	}
}

