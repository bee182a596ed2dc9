package com.telrilin.projectx.api.inventory;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.SerializeHelper;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.a_2;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.social.GiftState;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.AcceptGiftAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.operation.Operation;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.api.validation.operation.StructData;
import com.telrilin.projectx.model.player.CustomizationApi;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.action.ConsumeGiftOperation;
import com.telrilin.projectx.protocol.booster.BonusType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.consumable.ItemType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.lockbox.LockboxType;
import com.telrilin.projectx.protocol.rpc.Priority;
import com.telrilin.projectx.protocol.user.GiftItemConfig;
import com.telrilin.projectx.protocol.user.UserGift;
import com.telrilin.projectx.protocol.user.UserInventory;
import com.telrilin.projectx.protocol.user.UserItemMeta;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's items: a count per item id, saved. A change made under a context (a mission,
 * activity or lockbox id) counts at once but is only stored when the context is committed
 * ({@link #commitContext}); a change without one is stored at once. Items can be reserved for an
 * activity, and happy-hour items run as timed effects that give their bonus while they last.
 */
public class InventoryApi extends NoticeAppListener implements Setup {
	enum InventoryKey {
		ITEMS, EFFECTS, POOLS
	}

	public IntStorage<InventoryKey> storage;
	public ConfigApi config;
	HashMap<String, Long> items = new HashMap<>();
	/** Running timed effects (happy hours), by item id. */
	ArrayList<ExpiringItem> effects = new ArrayList<>();
	final HashMap<String, HashMap<String, Long>> pending = new HashMap<>();
	final HashMap<String, ArrayList<String>> reserved = new HashMap<>();
	/** Happy-hour effects the server granted, with when they end. */
	public final HashMap<ConsumableItem, Long> consumableExpirations = new HashMap<>();
	/** Gifts received and not yet used. */
	public final ArrayList<Gift> gifts = new ArrayList<>();
	/** The items used for each mission (gate items), by mission id. */
	public final HashMap<String, com.badlogic.gdx.utils.a_2> itemsByMission = new HashMap<>();
	/** Opened packs whose reward is still to be shown. */
	final ArrayDeque<ConsumableItem> openedPacks = new ArrayDeque<>();
	/** Happy-hour items started and not yet shown to the player. */
	final ArrayList<String> unseenEffects = new ArrayList<>();

	@Override
	public void setup() {
		config = AppCore.getService(ConfigApi.class);
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<InventoryKey>("inventory.save", "<INVENTORY_SAVE_KEY>", 2,
				SerializeHelper.hashMapSerializer, Serializers.inventoryItemSerializer)));
		HashMap<String, Long> savedItems = storage.getAs(InventoryKey.ITEMS, HashMap.class);
		if (savedItems != null) items = savedItems;
		ArrayList<ExpiringItem> savedEffects = storage.getAs(InventoryKey.EFFECTS, ArrayList.class);
		if (savedEffects != null) effects = savedEffects;
	}

	/** The count of an item, changes of uncommitted contexts included. */
	public long getCount(String itemId) {
		Long stored = items.get(itemId);
		long count = stored == null ? 0 : stored;
		for (HashMap<String, Long> changes : pending.values()) {
			Long change = changes.get(itemId);
			if (change != null) count += change;
		}
		return Math.max(0, count);
	}

	public long getAmount(String itemId) {
		return getCount(itemId);
	}

	public long count(String itemId) {
		return getCount(itemId);
	}

	public long countOf(String itemId) {
		return getCount(itemId);
	}

	public long getItemAmount(String itemId) {
		return getCount(itemId);
	}

	public long getItemCount(String itemId) {
		return getCount(itemId);
	}

	/** The stored counts, by item id. */
	public HashMap<String, Long> getItems() {
		return items;
	}

	/** The held happy-hour item (a lucky box) not running yet whose bonus lasts longest, or null. */
	public ConsumableItem getBestLuckyBox() {
		ConsumableItem best = null;
		for (String id : items.keySet()) {
			ConsumableItem item = config.getConsumable(id);
			HappyHourBonusConfig bonus = bonusOf(item);
			if (bonus != null && getCount(id) > 0 && !isActive(id) && (best == null || bonus.duration > bonusOf(best).duration)) best = item;
		}
		return best;
	}

	/** Changes an item's count by delta, under context when it is not null; a stored change is announced (SyncApi sends it). */
	void change(String itemId, long delta, String context) {
		if (context == null) {
			Long stored = items.get(itemId);
			items.put(itemId, Math.max(0, (stored == null ? 0 : stored) + delta));
			save();
			if (delta > 0) fireNotice("event_inventory_item_added", itemId, context, delta);
			if (delta < 0) fireNotice("event_item_consumed", itemId, -delta, false);
			return;
		}
		HashMap<String, Long> changes = pending.get(context);
		if (changes == null) pending.put(context, changes = new HashMap<>());
		Long change = changes.get(itemId);
		changes.put(itemId, (change == null ? 0 : change) + delta);
	}

	public void add(String itemId, String context) {
		change(itemId, 1, context);
	}

	/** Uses a held consumable (a coffee from the bank): its goods are granted and one is spent (event_item_consumed). */
	public void add(ConsumableItem item) {
		if (getCount(item.id) <= 0) return;
		PlayerResources2.removeResources(item.goods); // changes the holders by the given amounts
		change(item.id, -1, null);
	}

	public void addItem(String itemId, String context) {
		change(itemId, 1, context);
	}

	public void remove(String itemId, String context) {
		change(itemId, -1, context);
	}

	public void consume(String itemId, String context) {
		change(itemId, -1, context);
	}

	/** Uses a received gift (a gate item, by its gift id): it leaves the gifts. */
	public void consumeItem(String giftId) {
		for (Gift gift : gifts) {
			if (gift.id.equals(giftId)) {
				gifts.remove(gift);
				fireNotice("event_item_consumed", giftId, 1L, true);
				return;
			}
		}
	}

	/** Stores the changes made under context and spends the items reserved under it. */
	public void commitContext(String context) {
		HashMap<String, Long> changes = pending.remove(context);
		ArrayList<String> used = reserved.remove(context);
		if (used != null) for (String id : used) change(id, -1, null);
		if (changes == null) return;
		for (Map.Entry<String, Long> entry : changes.entrySet()) {
			change(entry.getKey(), entry.getValue(), null);
		}
	}

	public void flush(String context) {
		commitContext(context);
	}

	/** Uses an item for a mission (a gate skip): it is taken out at once. */
	public void useFor(String itemId, String missionId) {
		change(itemId, -1, null);
		fireNotice("event_inventory_item_used", itemId, missionId);
	}

	/** Opens a pack: it is taken out and what it holds is added; show queues it for its reward popup. */
	public void addPack(ConsumableItem pack, boolean show) {
		change(pack.id, -1, null);
		if (pack.itemsToAdd != null) {
			for (Map.Entry<String, Long> entry : pack.itemsToAdd.entrySet()) change(entry.getKey(), entry.getValue(), null);
		}
		if (show) openedPacks.add(pack);
	}

	/** The next opened pack whose reward is to be shown, or null. */
	public ConsumableItem pollPending() {
		return openedPacks.poll();
	}

	/** Gives the player a customization item for good: one of it, and the look it unlocks. */
	public void addCustomization(ConsumableItem item) {
		grant(item);
		AppCore.getService(CustomizationApi.class).own(item.id);
	}

	/** Gives the player an item bought once for good (one of it). */
	public void grant(ConsumableItem item) {
		if (getCount(item.id) <= 0) change(item.id, 1, null);
	}

	/** The context's activity ended: its changes are stored and its reserved items spent. */
	public void clearStash(String context) {
		commitContext(context);
	}

	/** Sets an item aside for an activity (a booster used in it); committing the activity's context spends it. */
	public void reserve(String itemId, String context) {
		ArrayList<String> list = reserved.get(context);
		if (list == null) reserved.put(context, list = new ArrayList<>());
		list.add(itemId);
	}

	public ArrayList<String> getReserved(String context) {
		ArrayList<String> list = reserved.get(context);
		return list == null ? new ArrayList<String>() : list;
	}

	/** Starts a happy-hour item's effect for its bonus's duration, taking the item out when consumed is set. */
	public void activateEffect(ConsumableItem item, boolean consumed) {
		HappyHourBonusConfig bonus = config.getHappyHourBonus(item.boosterId);
		if (bonus == null) return;
		if (consumed) change(item.id, -1, null);
		removeEffect(item.id);
		effects.add(new ExpiringItem(item.id, bonus.duration));
		setActive(item, true);
		save();
		fireNotice("event_inventory_effect_activated", item);
	}

	/** Marks a happy-hour item as still to be shown (true) or shown (false); shown, a held one whose bonus does not run yet starts it. */
	public void setActive(ConsumableItem item, boolean active) {
		if (!active && !isActive(item.id) && getCount(item.id) > 0) activateEffect(item, true);
		unseenEffects.remove(item.id);
		if (active) unseenEffects.add(item.id);
	}

	/** The next running happy-hour item not yet shown, or null. */
	public ConsumableItem nextHappyHour() {
		for (String id : unseenEffects) {
			if (isActive(id)) return config.getConsumable(id);
		}
		return null;
	}

	/** The running happy-hour items; none for a case that is not open. */
	public List<ConsumableItem> getHappyHourItems(boolean open) {
		ArrayList<ConsumableItem> result = new ArrayList<>();
		if (!open) return result;
		long now = System.currentTimeMillis();
		for (ExpiringItem effect : effects) {
			ConsumableItem item = config.getConsumable(effect.name);
			if (effect.endAt > now && item != null && item.type == ItemType.HAPPY_HOUR && !result.contains(item)) result.add(item);
		}
		for (Map.Entry<ConsumableItem, Long> entry : consumableExpirations.entrySet()) {
			if (entry.getValue() > now && !result.contains(entry.getKey())) result.add(entry.getKey());
		}
		return result;
	}

	/** The running timed record of the item, or null. */
	public ExpiringItem getExpiring(String itemId) {
		for (ExpiringItem effect : effects) {
			if (effect.name.equals(itemId)) return effect;
		}
		return null;
	}

	/**
	 * Starts the income of every owned income item that has none running: the item is taken out and
	 * pays its goods durability times, spread over its use period.
	 */
	public void renewIncome() {
		for (String id : new ArrayList<>(items.keySet())) {
			ConsumableItem item = config.getConsumable(id);
			if (item == null || item.type != ItemType.INCOME || getCount(id) <= 0 || getExpiring(id) != null) continue;
			change(id, -1, null);
			effects.add(new ExpiringItem(id, item.usePeriod));
		}
		refresh();
	}

	/** Pays the incomes that fell due and drops the timed records that are over. */
	public void refresh() {
		long now = System.currentTimeMillis();
		for (int i = effects.size() - 1; i >= 0; i--) {
			ExpiringItem effect = effects.get(i);
			ConsumableItem item = config.getConsumable(effect.name);
			if (item != null && item.type == ItemType.INCOME && item.durability > 0) {
				long step = Math.max(1, (effect.endAt - effect.firstUseTime) / item.durability);
				int due = (int) Math.min(item.durability, (Math.min(now, effect.endAt) - effect.firstUseTime) / step + 1);
				for (; effect.used < due; effect.used++) PlayerResources2.removeResources(item.goods);
			}
			if (effect.endAt <= now) effects.remove(i);
		}
		save();
		fireNotice("event_inventory_updated");
	}

	private void removeEffect(String itemId) {
		for (int i = effects.size() - 1; i >= 0; i--) {
			if (effects.get(i).name.equals(itemId)) effects.remove(i);
		}
	}

	/** The item whose effect runs now (the one that ends last), or null. */
	public ConsumableItem getActiveEffect() {
		long now = System.currentTimeMillis();
		ConsumableItem active = null;
		long end = now;
		for (ExpiringItem effect : effects) {
			if (effect.endAt > end) {
				end = effect.endAt;
				active = config.getConsumable(effect.name);
			}
		}
		for (Map.Entry<ConsumableItem, Long> entry : consumableExpirations.entrySet()) {
			if (entry.getValue() > end) {
				end = entry.getValue();
				active = entry.getKey();
			}
		}
		return active;
	}

	/** When the item's running effect ends, or 0. */
	public long getEndTime(String itemId) {
		long end = 0;
		for (ExpiringItem effect : effects) {
			if (effect.name.equals(itemId)) end = Math.max(end, effect.endAt);
		}
		return end;
	}

	public long getExpirationTime(String itemId) {
		return getEndTime(itemId);
	}

	public long getExpiryTime(String itemId) {
		return getEndTime(itemId);
	}

	/** Whether the item's effect runs now. */
	public boolean isActive(String itemId) {
		return getEndTime(itemId) > System.currentTimeMillis();
	}

	/** The bonus of a running effect of that type, or null. */
	public HappyHourBonusConfig getActiveBonus(BonusType type) {
		long now = System.currentTimeMillis();
		for (ExpiringItem effect : effects) {
			if (effect.endAt <= now) continue;
			HappyHourBonusConfig bonus = bonusOf(config.getConsumable(effect.name));
			if (bonus != null && bonus.type == type) return bonus;
		}
		for (Map.Entry<ConsumableItem, Long> entry : consumableExpirations.entrySet()) {
			if (entry.getValue() <= now) continue;
			HappyHourBonusConfig bonus = bonusOf(entry.getKey());
			if (bonus != null && bonus.type == type) return bonus;
		}
		return null;
	}

	private HappyHourBonusConfig bonusOf(ConsumableItem item) {
		return item == null || item.type != ItemType.HAPPY_HOUR ? null : config.getHappyHourBonus(item.boosterId);
	}

	public HappyHourBonusConfig getBonus(BonusType type) {
		return getActiveBonus(type);
	}

	public HappyHourBonusConfig getBonusConfig(BonusType type) {
		return getActiveBonus(type);
	}

	/** Counts a use of a running bonus (by an activity or a level). */
	public void applyBonus(HappyHourBonusConfig bonus, String usedBy) {
		for (ExpiringItem effect : effects) {
			ConsumableItem item = config.getConsumable(effect.name);
			if (item != null && bonus.id.equals(item.boosterId)) {
				effect.used++;
				save();
				fireNotice("event_inventory_bonus_used", bonus, usedBy);
				return;
			}
		}
	}

	public void useBonus(HappyHourBonusConfig bonus, String usedBy) {
		applyBonus(bonus, usedBy);
	}

	/**
	 * Accepts received gifts: each one's resources are granted and its use goes to the server
	 * through the sync queue; callback learns whether the server took them. The gifts then leave
	 * the inventory, but for gate items, which stay for the gate that uses them (consumeItem).
	 */
	public void acceptGifts(final a_2<Gift> toAccept, final Callbacks.BooleanConsumer callback) {
		Array<Operation> operations = new Array<>();
		for (Gift gift : toAccept) {
			GiftItemConfig giftConfig = config.getGiftConfig(gift.type);
			if (giftConfig != null) PlayerResources2.removeResources(giftConfig.resources); // changes the holders by the given amounts
			if (gift.type == GiftType.GATE_ITEM) continue;
			Operation operation = new Operation();
			operation.type = OperationType.CONSUME_GIFT_ITEM;
			StructData data = (StructData) operation.type.createData();
			data.struct = new ConsumeGiftOperation(gift.id);
			operation.data = data;
			operations.add(operation);
		}
		if (operations.b == 0) {
			if (callback != null) callback.accept(true);
			return;
		}
		final ArrayList<Gift> accepted = new ArrayList<>();
		for (Gift gift : toAccept) if (gift.type != GiftType.GATE_ITEM) accepted.add(gift);
		TConfig session = config.chapterLoader.session;
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.ACCEPT_GIFT;
		action.data = new AcceptGiftAction(session.version, session.osType);
		action.operations = operations;
		SyncApi syncApi = AppCore.getService(SyncApi.class);
		syncApi.enqueue(action);
		syncApi.sync(new Callbacks.Consumer<Priority>() {
			@Override
			public void accept(Priority result) {
				gifts.removeAll(accepted);
				if (callback != null) callback.accept(result != null);
			}
		});
	}

	public Gift findGift(GiftType type, String subId) {
		for (Gift gift : gifts) {
			if (gift.type == type && (subId == null ? gift.subId == null : subId.equals(gift.subId))) return gift;
		}
		return null;
	}

	/** The lockbox draw pools, by tier: what is left to draw of each item. */
	public HashMap<LockboxType, HashMap<String, Integer>> getPools() {
		HashMap<LockboxType, HashMap<String, Integer>> pools = storage.getAs(InventoryKey.POOLS, HashMap.class);
		if (pools == null) storage.put(InventoryKey.POOLS, pools = new HashMap<>());
		return pools;
	}

	public static int totalCount(HashMap<String, Integer> counts) {
		int total = 0;
		for (Integer count : counts.values()) {
			if (count != null) total += count;
		}
		return total;
	}

	/** Takes the server's inventory: counts, the gifts received, running effects (times moved onto the local clock) and pools. */
	public void applyInventory(UserInventory inventory, long serverTime) {
		if (inventory.items != null) items = new HashMap<>(inventory.items);
		if (inventory.gifts != null) {
			gifts.clear();
			for (UserGift received : inventory.gifts) {
				Gift gift = new Gift();
				gift.id = received.id;
				gift.type = GiftType.fromProtocol(received.giftType);
				gift.subId = received.giftSubId;
				gift.authType = SocialType.fromProtocol(received.senderAuthType);
				gift.socialId = received.senderSocialId;
				gift.expirationTime = System.currentTimeMillis() + received.expirationTime - serverTime;
				gift.state = GiftState.RECEIVED;
				gifts.add(gift);
			}
		}
		if (inventory.metas != null) {
			effects = new ArrayList<>();
			for (UserItemMeta meta : inventory.metas) {
				effects.add(new ExpiringItem(meta, serverTime));
			}
		}
		if (inventory.lockboxItemPool != null) storage.put(InventoryKey.POOLS, new HashMap<>(inventory.lockboxItemPool));
		save();
		fireNotice("event_inventory_updated");
	}

	private void save() {
		if (storage == null) return;
		storage.put(InventoryKey.ITEMS, items);
		storage.put(InventoryKey.EFFECTS, effects);
		storage.flush();
	}
}
