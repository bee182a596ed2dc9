package com.telrilin.projectx.api.payment;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.NoticeDispatcher;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.BuyItemAction;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

import java.util.ArrayList;
import java.util.Map;

/**
 * The shop. An item priced in game resources is bought at once: the price is spent, the goods and
 * items are granted, and the purchase goes to the server through the sync queue. An item with a
 * store product is bought through the platform's store (gdx-pay) and, once the server has checked
 * the receipt, granted the same way. Every purchase posts {@link #EVENT_PURCHASED} with the item;
 * a failed one {@link #EVENT_PURCHASE_FAILED}.
 */
public class PaymentApi extends NoticeAppListener implements Setup, com.badlogic.gdx.pay.e {
	enum PaymentKey {
		LAST_PURCHASE_TIME, OWNED
	}

	public static final String TAG = NoticeDispatcher.classTag(PaymentApi.class);
	public static final String EVENT_PURCHASED = TAG + "EVENT_PURCHASED";
	public static final String purchasedEvent = EVENT_PURCHASED;
	public static final String EVENT_ITEM_PURCHASED = EVENT_PURCHASED;
	public static final String PURCHASE_EVENT = EVENT_PURCHASED;
	public static final String EVENT_PURCHASE_FAILED = TAG + "EVENT_PURCHASE_FAILED";
	public static final String PAYMENT_NOTICE = EVENT_PURCHASED;
	/** Posted with a lockbox commodity that opens by itself; nothing in the game posts it yet. */
	public static final String AUTO_OPEN_EVENT = TAG + "AUTO_OPEN_EVENT";

	IntStorage<PaymentKey> storage;
	com.badlogic.gdx.pay.d store;
	boolean initialized;
	/** The item whose store purchase runs, or null. */
	ShopCommodityItem pending;

	@Override
	public void setup() {
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<PaymentKey>("payment.save", "<PAYMENT_SAVE_KEY>")));
		if (AppCore.hasService(com.badlogic.gdx.pay.d.class)) {
			store = AppCore.getService(com.badlogic.gdx.pay.d.class);
			checkReady();
		}
	}

	/** Installs the shop's products in the platform's store until the store has answered. */
	public void checkReady() {
		if (store == null || initialized) return;
		ArrayList<String> products = new ArrayList<>();
		for (ShopCommodityItem item : getCommodities()) {
			String product = productOf(item);
			if (product != null) products.add(product);
		}
		store.a(this, products.toArray(new String[0]));
	}

	/** Opens the shop's bank (the in-app purchases). */
	public static void openInAppScreen() {
		AppCore.getService(PopupManager.class).showPopup(ShopBankPopup.class);
	}

	/** Whether the platform's store answered its installation. */
	public boolean isInitialized() {
		return initialized;
	}

	public boolean isAvailable() {
		return initialized;
	}

	public ArrayList<ShopCommodityItem> getCommodities() {
		TConfig config = AppCore.getService(ConfigApi.class).chapterLoader.session;
		return config == null || config.shop == null || config.shop.items == null ? new ArrayList<ShopCommodityItem>() : config.shop.items;
	}

	public ArrayList<ShopCommodityItem> getCommodities(ItemRarity category) {
		ArrayList<ShopCommodityItem> result = new ArrayList<>();
		for (ShopCommodityItem item : getCommodities()) {
			if (item.categories != null && item.categories.contains(category)) result.add(item);
		}
		return result;
	}

	/** The commodity of the category that gives a lockbox-tier item of the tier, or null. */
	public static ShopCommodityItem getCommodity(ItemRarity category, LockboxType tier) {
		for (ShopCommodityItem item : AppCore.getService(PaymentApi.class).getCommodities(category)) {
			for (ConsumableItem content : getContents(getLinkedCommodity(item))) {
				if (content.tier == tier) return item;
			}
		}
		return null;
	}

	/** The commodity that holds what the item gives (its action item), or the item itself. */
	public static ShopCommodityItem getLinkedCommodity(ShopCommodityItem item) {
		if (item.actionItemId != null) {
			for (ShopCommodityItem linked : AppCore.getService(PaymentApi.class).getCommodities()) {
				if (item.actionItemId.equals(linked.itemId)) return linked;
			}
		}
		return item;
	}

	/** The shop item that gives the hint booster, or null. */
	public ShopCommodityItem getHintsCommodity() {
		ConsumableItem hints = AppCore.getService(ConfigApi.class).getConsumable(BoosterType.HINT);
		return hints == null ? null : getCommodity(hints);
	}

	/** An offer that runs for a limited time: one with a temporary offer type. */
	public static boolean isLimited(ShopCommodityItem item) {
		return item.temporaryOfferType != null;
	}

	/** The picture of what the item gives: its single item's, else the cash picture. */
	public static String getImage(ShopCommodityItem item) {
		ArrayList<ConsumableItem> contents = getContents(getLinkedCommodity(item));
		return contents.isEmpty() ? "base-main>cash2" : InventoryItemIds.consumableName(contents.get(0));
	}

	/** The text shown for a granted item: its description, else its name. */
	public String getRewardMessage(ConsumableItem item) {
		return item.descriptionLocKey == null || item.descriptionLocKey.isEmpty() ? item.name
				: Localization.getString("base", item.descriptionLocKey);
	}

	/** The shop item that gives the consumable, or null. */
	public ShopCommodityItem getCommodity(ConsumableItem consumable) {
		for (ShopCommodityItem item : getCommodities()) {
			if (item.items != null && item.items.containsKey(consumable.id)) return item;
		}
		return null;
	}

	public ShopCommodityItem findCommodity(ConsumableItem consumable) {
		return getCommodity(consumable);
	}

	/** The shop item that gives the customization item, or null. */
	public ShopCommodityItem findCommodity(CustomizationItem2 customization) {
		for (ShopCommodityItem item : getCommodities()) {
			if (customization.id.equals(item.customizationItemId)) return item;
		}
		return null;
	}

	/** The consumables the item gives. */
	public static ArrayList<ConsumableItem> getContents(ShopCommodityItem item) {
		ArrayList<ConsumableItem> result = new ArrayList<>();
		if (item != null && item.items != null) {
			ConfigApi config = AppCore.getService(ConfigApi.class);
			for (String id : item.items.keySet()) {
				ConsumableItem consumable = config.getItem(id);
				if (consumable != null) result.add(consumable);
			}
		}
		return result;
	}

	/** The store product of an item, or null for one priced in game resources. */
	static String productOf(ShopCommodityItem item) {
		if (item.realPurchaseIds == null || item.realPurchaseIds.isEmpty()) return null;
		return item.realPurchaseIds.values().iterator().next();
	}

	/** The item's price in cash (0 when it has none). */
	public static int getCashPrice(ShopCommodityItem item) {
		return item.costs == null ? 0 : PlayerResources.getCashAmount(item.costs);
	}

	/** Whether the player can pay the item's price in game resources. */
	public boolean canBuy(ShopCommodityItem item) {
		return productOf(item) == null && PlayerResources2.hasEnoughResources(item.costs);
	}

	public boolean canPurchase(ShopCommodityItem item) {
		return productOf(item) != null ? initialized : PlayerResources2.hasEnoughResources(item.costs);
	}

	/** Whether a store purchase of the item runs. */
	public static boolean isPending(ShopCommodityItem item) {
		return AppCore.getService(PaymentApi.class).pending == item;
	}

	/** Buys the item: at once for game resources, through the store for a product; a temporary offer only while it runs. */
	public void buy(ShopCommodityItem item) {
		String product = productOf(item);
		ShopCommodityItem offer = item.temporaryOfferType == null ? null : AppCore.getService(SpecialOfferApi.class).currentOffer;
		if (item.temporaryOfferType != null && (offer == null || offer.temporaryOfferType != item.temporaryOfferType)) {
			fireNotice(EVENT_PURCHASE_FAILED, item);
		} else if (product == null) {
			if (!PlayerResources2.hasEnoughResources(item.costs)) {
				fireNotice(EVENT_PURCHASE_FAILED, item);
				return;
			}
			PlayerResources2.spendResources(item.costs, item.itemId);
			PlayerResources2.collectStash(item.itemId);
			grant(item);
		} else if (store == null || !initialized || pending != null) {
			fireNotice(EVENT_PURCHASE_FAILED, item);
		} else {
			pending = item;
			store.a(product);
		}
	}

	public void purchase(ShopCommodityItem item) {
		buy(item);
	}

	public void startPurchase(ShopCommodityItem item) {
		buy(item);
	}

	/** Buys the shop item that gives the consumable. */
	public void purchaseItem(ConsumableItem consumable) {
		ShopCommodityItem item = getCommodity(consumable);
		if (item == null) {
			fireNotice(EVENT_PURCHASE_FAILED, (Object) null);
		} else {
			buy(item);
		}
	}

	/** Grants what the item gives and sends the purchase to the server. */
	void grant(ShopCommodityItem item) {
		if (item.goods != null) PlayerResources2.removeResources(item.goods); // changes the holders by the given amounts
		if (item.bonusGoods != null) PlayerResources2.removeResources(item.bonusGoods);
		if (item.customizationItemId != null) AppCore.getService(CustomizationApi.class).own(item.customizationItemId);
		if (item.items != null) {
			InventoryApi inventory = AppCore.getService(InventoryApi.class);
			for (Map.Entry<String, Long> entry : item.items.entrySet()) {
				for (long i = 0; i < entry.getValue(); i++) inventory.add(entry.getKey(), null);
			}
		}
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.BUY_ITEM;
		action.data = new BuyItemAction(session.version, session.osType);
		AppCore.getService(SyncApi.class).enqueue(action);
		fireNotice(EVENT_PURCHASED, item);
	}

	/** Whether the player bought the consumable with real money. */
	public boolean isOwned(ConsumableItem consumable) {
		ArrayList<String> owned = storage.getAs(PaymentKey.OWNED, ArrayList.class);
		return owned != null && owned.contains(consumable.id);
	}

	/** When the last store purchase went through, or 0. */
	public long getLastPurchaseTime() {
		return storage.getLong(PaymentKey.LAST_PURCHASE_TIME, 0L);
	}

	public long getLastTransactionTime() {
		return getLastPurchaseTime();
	}

	/** The store's information on the item's product: the shared "not available" one when there is none. */
	public com.badlogic.gdx.pay.a getInformation(ShopCommodityItem item) {
		String product = item == null ? null : productOf(item);
		return product == null || store == null ? com.badlogic.gdx.pay.a.a : store.b(product);
	}

	/** The store's information on the product of the shop item that gives the consumable. */
	public com.badlogic.gdx.pay.a getPurchaseInfo(ConsumableItem consumable) {
		return getInformation(getCommodity(consumable));
	}

	/** The store's price text, or "" when the store gave none. */
	public static String formatPrice(com.badlogic.gdx.pay.a information) {
		return information == null || information.d == null ? "" : information.d;
	}

	/** The store's price text of the item's product; for an item priced in game resources, its cash price. */
	public String getPriceText(ShopCommodityItem item) {
		String product = productOf(item);
		if (product == null) return String.valueOf(getCashPrice(item));
		return formatPrice(getInformation(item));
	}

	// the store's answers

	@Override
	public void a() {
		initialized = true;
	}

	@Override
	public void a(com.badlogic.gdx.pay.h[] transactions) {
	}

	/** The store took the payment: the server checks the receipt before the item is granted. */
	@Override
	public void a(final com.badlogic.gdx.pay.h transaction) {
		final ShopCommodityItem item = pending;
		if (item == null) return;
		AppCore.getService(NetworkApi.class).sendInvite(0, transaction.a, transaction.l, transaction.m, new Callbacks.Consumer<Boolean>() {
			@Override
			public void accept(Boolean valid) {
				pending = null;
				if (valid == null || !valid) {
					fireNotice(EVENT_PURCHASE_FAILED, item);
					return;
				}
				storage.put(PaymentKey.LAST_PURCHASE_TIME, System.currentTimeMillis());
				ArrayList<String> owned = storage.getAs(PaymentKey.OWNED, ArrayList.class);
				if (owned == null) owned = new ArrayList<>();
				for (ConsumableItem consumable : getContents(item)) owned.add(consumable.id);
				storage.put(PaymentKey.OWNED, owned);
				storage.flush();
				grant(item);
			}
		});
	}

	@Override
	public void a(Throwable error) {
		ShopCommodityItem item = pending;
		pending = null;
		if (item != null) fireNotice(EVENT_PURCHASE_FAILED, item);
	}
}
