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
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.BuyItemAction;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ItemRarity;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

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
			ArrayList<String> products = new ArrayList<>();
			for (ShopCommodityItem item : getCommodities()) {
				String product = productOf(item);
				if (product != null) products.add(product);
			}
			store.a(this, products.toArray(new String[0]));
		}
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
	public int getCashPrice(ShopCommodityItem item) {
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
	public boolean isPending(ShopCommodityItem item) {
		return pending == item;
	}

	/** Buys the item: at once for game resources, through the store for a product. */
	public void buy(ShopCommodityItem item) {
		String product = productOf(item);
		if (product == null) {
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

	/** The store's price text of the item's product; for an item priced in game resources, its cash price. */
	public String getPriceText(ShopCommodityItem item) {
		String product = productOf(item);
		if (product == null) return String.valueOf(getCashPrice(item));
		com.badlogic.gdx.pay.a information = store == null ? com.badlogic.gdx.pay.a.a : store.b(product);
		return information == com.badlogic.gdx.pay.a.a || information.d == null ? "" : information.d;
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
