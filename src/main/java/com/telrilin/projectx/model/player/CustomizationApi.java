package com.telrilin.projectx.model.player;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.serial.EnumStorage;
import cm.common.serial.IntStorage;
import cm.common.serial.Persisters;
import cm.common.serial.Serializers;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.validation.SyncApi;
import com.telrilin.projectx.api.validation.ValidationAction;
import com.telrilin.projectx.api.validation.action.ActionType;
import com.telrilin.projectx.api.validation.action.CustomizationAction;
import com.telrilin.projectx.api.validation.action.CustomizationChange;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;
import com.telrilin.projectx.model.player.CustomizationItem.CustomizationSlot;
import com.telrilin.projectx.protocol.config.TConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.customization.CustomizationItem2;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's look, saved: the name, the body (gender), the items worn on each body and the
 * items the player owns. Items come from the config's customization catalogue; the catalogue's
 * default items are owned by everyone. A saved change goes to the server through the sync queue.
 */
public class CustomizationApi extends NoticeAppListener implements Setup {
	/** Which way a shown character looks. */
	public enum ViewDirection {
		LEFT, RIGHT
	}

	enum CustomKey {
		FIRST_NAME, LAST_NAME, GENDER, ITEMS, OWNED
	}

	static final int MAX_NAME_LENGTH = 16;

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

	/** Reads the saved look again, dropping unsaved changes; a player with none wears the defaults. */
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
	}

	/** Keeps the look and sends the change to the server. */
	public void save() {
		storage.put(CustomKey.GENDER, gender.name());
		storage.put(CustomKey.ITEMS, items);
		storage.put(CustomKey.OWNED, owned);
		storage.flush();
		TConfig session = AppCore.getService(ConfigApi.class).chapterLoader.session;
		ValidationAction action = new ValidationAction();
		action.actionType = ActionType.CUSTOMIZATION_CHANGE;
		action.data = new CustomizationAction(CustomizationChange.ITEMS, session.version, session.osType);
		AppCore.getService(SyncApi.class).enqueue(action);
		fireNotice("CUSTOMIZATION_SAVED");
	}

	public String getFirstName() {
		return storage.getString(CustomKey.FIRST_NAME, getDefaultFirstName());
	}

	public String getLastName() {
		return storage.getString(CustomKey.LAST_NAME, getDefaultLastName());
	}

	public void setFirstName(String name) {
		storage.put(CustomKey.FIRST_NAME, name);
	}

	public void setLastName(String name) {
		storage.put(CustomKey.LAST_NAME, name);
	}

	public void setName(String first, String last) {
		setFirstName(first);
		setLastName(last);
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

	/** The player now owns the items. */
	public void addItems(CustomizationItem2[] got) {
		for (CustomizationItem2 item : got) {
			if (!owned.contains(item.id)) owned.add(item.id);
		}
	}

	public boolean isOwned(CustomizationItem2 item) {
		return item.defaultItem || owned.contains(item.id);
	}

	/** Whether the player owns the customization item an inventory item stands for. */
	public boolean isOwned(ConsumableItem item) {
		return owned.contains(item.id);
	}
}
