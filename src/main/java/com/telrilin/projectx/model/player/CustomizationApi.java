package com.telrilin.projectx.model.player;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.Serializers;
import cm.common.util.Callbacks;
import cm.common.util.array.ArrayFilter;
import cm.common.util.impl.ArrayMap;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.v;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.social.GiftType;
import com.telrilin.projectx.api.social.SocialType;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.CustomizationAction;
import com.telrilin.projectx.api.validation.action.CustomizationChange;
import com.telrilin.projectx.api.validation.operation.OperationType;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.protocol.action.ChangeGenderOperation;
import com.telrilin.projectx.protocol.action.ChangeNameOperation;
import com.telrilin.projectx.protocol.action.CustomizationItemOperation;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The player's look, saved: the name, the body (gender), the items worn on each body and the
 * items the player owns. Items come from the config's customization catalogue; the catalogue's
 * default items are owned by everyone. A saved change goes to the server through the sync queue.
 */
public class CustomizationApi extends NoticeAppListener implements Setup {
	/** Which way a shown character looks. */
	public enum ViewDirection {
		LEFT(false), RIGHT(true);

		/** Whether a character, drawn looking left, is flipped to look this way. */
		public final boolean side;

		ViewDirection(boolean side) {
			this.side = side;
		}
	}

	enum CustomKey {
		FIRST_NAME, LAST_NAME, GENDER, ITEMS, OWNED
	}

	static final int MAX_NAME_LENGTH = 16;

	/** Keeps the typed character when a name may hold it (letters, spaces, apostrophes, hyphens); 0 drops it. */
	public static final Callbacks.CharOperator NAME_FILTER = new Callbacks.CharOperator() {
		@Override
		public char apply(char c) {
			return Character.isLetter(c) || c == ' ' || c == '\'' || c == '-' ? c : 0;
		}
	};
	/** Orders catalogue items by id. */
	public static final Comparator<CustomizationItem2> NAME_COMPARATOR = new Comparator<CustomizationItem2>() {
		@Override
		public int compare(CustomizationItem2 a, CustomizationItem2 b) {
			return a.id.compareTo(b.id);
		}
	};
	/** Matches the catalogue items the player does not own. */
	public static final ArrayFilter<CustomizationItem2> UNSELECTED_FILTER = new ArrayFilter<CustomizationItem2>() {
		@Override
		public boolean test(CustomizationItem2 item, int index) {
			return !AppCore.getService(CustomizationApi.class).isOwned(item);
		}
	};

	/** Whether the look changed since it was last sent to the server. */
	public static final class ChangeTracker {
		boolean changed;

		public void markChanged() {
			changed = true;
		}
	}

	public final ChangeTracker changeTracker = new ChangeTracker();
	/** A batch of changes applied together, which tracks them itself; null when none runs. */
	public Object activeBatch;
	public final CustomizationSlot[] slots = CustomizationSlot.values();
	/** Buys the item with game resources when it is not owned yet, then wears it. */
	public final Callbacks.Consumer<CustomizationItem2> buyEvent = new Callbacks.Consumer<CustomizationItem2>() {
		@Override
		public void accept(CustomizationItem2 item) {
			if (!isOwned(item)) {
				HashMap<Resource2, Long> price = new HashMap<>();
				if (item.cost != null) {
					for (Map.Entry<ResourceType, Long> entry : item.cost.entrySet()) price.put(new Resource2(entry.getKey(), null), entry.getValue());
				}
				if (!PlayerResources2.hasEnoughResources(price)) return;
				PlayerResources2.spendResources(price, null);
				own(item.id);
			}
			CustomizationItem worn = new CustomizationItem(item);
			equip(worn);
			fireEvent("EVENT_AVATAR_ELEMENT_CHANGED");
			fireNotice("CUSTOMIZATION_CHANGED_ITEM", worn, Boolean.TRUE, null);
		}
	};
	/** Buys the item through the shop item that gives it (a store purchase). */
	public final Callbacks.Consumer<CustomizationItem2> buyRealEvent = new Callbacks.Consumer<CustomizationItem2>() {
		@Override
		public void accept(CustomizationItem2 item) {
			PaymentApi payment = AppCore.getService(PaymentApi.class);
			ShopCommodityItem commodity = payment.findCommodity(item);
			if (commodity != null) payment.buy(commodity);
		}
	};

	IntStorage<CustomKey> storage;
	CustomizationGender gender = CustomizationGender.GENDER_MALE;
	ArrayList<CustomizationItem> items = new ArrayList<>();
	ArrayList<String> owned = new ArrayList<>();

	@Override
	public void setup() {
		storage = AppCore.getService(ObjectRegistry.class).attach(Persisters.wrap(new EnumStorage<CustomKey>("customization.save", "<CUSTOMIZATION_SAVE_KEY>",
				Serializers.customizationItemSerializer)));
		load();
	}

	/** Reads the saved look again, dropping unsaved changes; a player with none wears the defaults. The look shown is applied anew. */
	public void load() {
		String savedGender = storage.getString(CustomKey.GENDER, null);
		gender = savedGender == null ? CustomizationGender.GENDER_MALE : CustomizationGender.valueOf(savedGender);
		ArrayList<CustomizationItem> savedItems = storage.getAs(CustomKey.ITEMS, ArrayList.class);
		items = savedItems == null ? new ArrayList<CustomizationItem>() : new ArrayList<>(savedItems);
		ArrayList<String> savedOwned = storage.getAs(CustomKey.OWNED, ArrayList.class);
		owned = savedOwned == null ? new ArrayList<String>() : new ArrayList<>(savedOwned);
		if (items.isEmpty()) {
			for (CustomizationGender g : CustomizationGender.values()) {
				for (CustomizationSlot slot : CustomizationSlot.values()) {
					if (!slot.removable) resetSlot(g, slot);
				}
			}
		}
		fireEvent("EVENT_APPLY_CUSTOMIZATION");
	}

	/** Keeps the look and sends the change to the server, when there is one. */
	public void save() {
		storage.put(CustomKey.GENDER, gender.name());
		storage.put(CustomKey.ITEMS, items);
		storage.put(CustomKey.OWNED, owned);
		storage.flush();
		if (!changeTracker.changed) return;
		changeTracker.changed = false;
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.CUSTOMIZATION_CHANGE;
		action.data = new CustomizationAction(CustomizationChange.ITEMS, session.version, session.osType);
		// the look as it is now: the name, the body, the items worn and the other items owned
		action.operations = new Array<>();
		addOperation(action, OperationType.CHANGE_NAME, new ChangeNameOperation(getFirstName() + " " + getLastName()));
		addOperation(action, OperationType.CHANGE_GENDER, new ChangeGenderOperation(gender.protocolGender));
		for (CustomizationItem item : items) {
			addOperation(action, OperationType.CUSTOMIZATION_ITEM, new CustomizationItemOperation(item.slot.protocolSlot, item.gender.protocolGender, item.id, true));
		}
		for (CustomizationItem2 item : getStoredItems()) {
			if (!item.defaultItem && !isEquipped(item)) {
				addOperation(action, OperationType.CUSTOMIZATION_ITEM, new CustomizationItemOperation(item.slot, item.gender, item.id, false));
			}
		}
		AppCore.getService(SyncApi.class).enqueue(action);
		fireNotice("CUSTOMIZATION_SAVED");
	}

	private static void addOperation(ValidationAction action, OperationType type, org.apache.thrift.b struct) {
		action.operations.add(SyncApi.operation(type, struct));
	}

	/** The name is the player's (PlayerApi keeps it, and shows it everywhere); the default until one is set. */
	public String getFirstName() {
		String name = AppCore.getService(PlayerApi.class).getFirstName();
		return name == null ? getDefaultFirstName() : name;
	}

	public String getLastName() {
		String name = AppCore.getService(PlayerApi.class).getLastName();
		return name == null ? getDefaultLastName() : name;
	}

	public void setFirstName(String name) {
		AppCore.getService(PlayerApi.class).setFirstName(name);
	}

	public void setLastName(String name) {
		AppCore.getService(PlayerApi.class).setLastName(name);
	}

	public void setName(String first, String last) {
		setFirstName(first);
		setLastName(last);
		changeTracker.markChanged();
		fireNotice("CUSTOMIZATION_CHANGED_NAME");
	}

	/** Sets whether the look has changes still to be sent. */
	public void setSaving(boolean changed) {
		changeTracker.changed = changed;
	}

	public String getDefaultFirstName() {
		return Localization.getString("base", "m.customization.default-first-name");
	}

	public String getDefaultLastName() {
		return Localization.getString("base", "m.customization.default-last-name");
	}

	/** A name has 1 to 16 letters, spaces, apostrophes or hyphens, and at least one letter. */
	public static boolean isValidName(String name) {
		if (name == null) return false;
		String trimmed = name.trim();
		if (trimmed.isEmpty() || trimmed.length() > MAX_NAME_LENGTH) return false;
		boolean letter = false;
		for (int i = 0; i < trimmed.length(); i++) {
			char c = trimmed.charAt(i);
			if (Character.isLetter(c)) letter = true;
			else if (c != ' ' && c != '\'' && c != '-') return false;
		}
		return letter;
	}

	public CustomizationGender getGender() {
		return gender;
	}

	public void setGender(CustomizationGender gender) {
		this.gender = gender;
		changeTracker.markChanged();
	}

	/** The worn item a selector shows as chosen. */
	public boolean isSelectable(CustomizationItem2 item) {
		return item != null && isEquipped(item);
	}

	/** The first item of the list for that body's slot, or null. */
	public static CustomizationItem2 findItem(List<CustomizationItem2> list, CustomizationGender gender, CustomizationSlot slot) {
		for (CustomizationItem2 item : list) {
			if (item.gender == gender.protocolGender && item.slot == slot.protocolSlot) return item;
		}
		return null;
	}

	/** The player's look with that body, as a partner shown in a character view. */
	public Partner viewFor(CustomizationGender gender, ViewDirection direction) {
		ArrayList<CustomizationItem> worn = new ArrayList<>();
		for (CustomizationItem item : items) {
			if (item.gender == gender) worn.add(item);
		}
		return new Partner(new v<SocialType, String>(), 0, 0, 0, gender, worn, null, new ArrayMap<GiftType, Long>(GiftType.class, Long.class));
	}

	/** The skeleton of the player's body. */
	public com.esotericsoftware.spine.l getSkeleton(ViewDirection direction) {
		return CustomizationHelper.loadSkeleton(gender);
	}

	/** The player's character, dressed and looking that way. */
	public SpineActor getCharacter(ViewDirection direction) {
		SpineActor actor = CustomizationHelper.applyCustomization(new SpineActor(getSkeleton(direction)), gender, items);
		applyDirection(actor, direction);
		return actor;
	}

	/** A character looks left as drawn and is flipped to look right. */
	public static void applyDirection(SpineActor actor, ViewDirection direction) {
		if (actor.isFlipX() != direction.side) actor.setFlipX(direction.side);
	}

	/** The items worn, for both bodies. */
	public List<CustomizationItem> getItems() {
		return items;
	}

	/** The items the current body wears. */
	public CustomizationItem[] getEquipped() {
		ArrayList<CustomizationItem> worn = new ArrayList<>();
		for (CustomizationItem item : items) {
			if (item.gender == gender) worn.add(item);
		}
		return worn.toArray(new CustomizationItem[0]);
	}

	public boolean isEquipped(CustomizationItem2 item) {
		return indexOf(new CustomizationItem(item)) >= 0;
	}

	private int indexOf(CustomizationItem item) {
		for (int i = 0; i < items.size(); i++) {
			CustomizationItem worn = items.get(i);
			if (worn.gender == item.gender && worn.slot == item.slot && worn.id.equals(item.id)) return i;
		}
		return -1;
	}

	/** Wears the item instead of what its body wore in its slot. */
	void equip(CustomizationItem item) {
		changeTracker.markChanged();
		for (int i = items.size() - 1; i >= 0; i--) {
			if (items.get(i).gender == item.gender && items.get(i).slot == item.slot) items.remove(i);
		}
		items.add(item);
	}

	/** Wears the three picked items (body, clothes, hair) on their body. */
	public void setItems(CustomizationItem2 body, CustomizationItem2 clothes, CustomizationItem2 hair) {
		for (CustomizationItem2 item : new CustomizationItem2[]{body, clothes, hair}) {
			if (item != null) equip(new CustomizationItem(item));
		}
	}

	/** Puts the slot's default item back on (nothing for a slot without one); the item worn now, or null. */
	public CustomizationItem resetSlot(CustomizationGender gender, CustomizationSlot slot) {
		CustomizationItem2 item = getDefaultItem(gender, slot);
		if (item == null) {
			for (int i = items.size() - 1; i >= 0; i--) {
				if (items.get(i).gender == gender && items.get(i).slot == slot) items.remove(i);
			}
			return null;
		}
		CustomizationItem worn = new CustomizationItem(item);
		equip(worn);
		return worn;
	}

	/** The catalogue's items for a body's slot. */
	public static ArrayList<CustomizationItem2> listSlotItems(CustomizationGender gender, CustomizationSlot slot) {
		TConfig config = AppCore.getService(ConfigApi.class).chapterLoader.session;
		if (config == null || config.customization == null || config.customization.customizationItems == null) {
			return new ArrayList<>();
		}
		return CustomizationHelper.filterItems(config.customization.customizationItems, slot, gender);
	}

	public ArrayList<CustomizationItem2> getItems(CustomizationGender gender, CustomizationSlot slot) {
		return listSlotItems(gender, slot);
	}

	/** The slot's default item for that body, or null. */
	public CustomizationItem2 getDefaultItem(CustomizationGender gender, CustomizationSlot slot) {
		for (CustomizationItem2 item : listSlotItems(gender, slot)) {
			if (item.defaultItem) return item;
		}
		return null;
	}

	/** The catalogue's items the player owns: the defaults and the ones got. */
	public ArrayList<CustomizationItem2> getStoredItems() {
		ArrayList<CustomizationItem2> result = new ArrayList<>();
		for (CustomizationGender g : CustomizationGender.values()) {
			for (CustomizationSlot slot : CustomizationSlot.values()) {
				for (CustomizationItem2 item : listSlotItems(g, slot)) {
					if (item.defaultItem || owned.contains(item.id)) result.add(item);
				}
			}
		}
		return result;
	}

	/** The player now owns the items (null: a slot's default that the catalogue lacks, nothing). */
	public void addItems(CustomizationItem2[] got) {
		for (CustomizationItem2 item : got) {
			if (item != null && !owned.contains(item.id)) owned.add(item.id);
		}
		changeTracker.markChanged();
	}

	public boolean isOwned(CustomizationItem2 item) {
		return item.defaultItem || owned.contains(item.id);
	}

	/** The player now owns the catalogue item of that id (got from a lockbox or a purchase). */
	public void own(String id) {
		if (!owned.contains(id)) owned.add(id);
		changeTracker.markChanged();
		storage.put(CustomKey.OWNED, owned);
		storage.flush();
	}

	/** Whether the player owns the customization item an inventory item stands for. */
	public boolean isOwned(ConsumableItem item) {
		return owned.contains(item.id);
	}
}
