/*
 * Maps boosters and consumables to localisation label ids. Booster, key and lockbox labels come
 * from flat arrays of alternating key and label pairs looked up with ArrayOps.valueForKey; other
 * consumable types defer to LockboxManager or to HappyHourBonus via the happy hour config from
 * ConfigApi.
 */
package com.telrilin.projectx.api.inventory;

import com.telrilin.projectx.api.LockboxManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.text.ArrayOps;

public final class InventoryItemIds {
	// pairs of booster type value and label id
	private static final Object[] BOOSTER_IDS = {0, "base-main>booster_combo_freeze", 3, null, 2, "base-main>booster_x6", 1,
			"base-main>booster_hints", 6, "base-main>booster_lights_up", 4, "base-main>booster_time_freeze", 5,
			"base-main>booster_true_color", 7, "base-main>booster_x2_score"};
	
	// pairs of tier value and lockbox label id
	private static final Object[] LOCKBOX_IDS = {0, "base-main>lockbox_gray", 1, "base-main>lockbox_silver", 2,
			"base-main>lockbox_black"};
	
	// pairs of tier value and key label id
	private static final Object[] KEY_IDS = {0, "base-main>confidential-key-big", 1, "base-main>secret-key-big", 2,
			"base-main>top-key-big"};
	
	/**
	 * Looks up the label by the booster type's integer value, boxed so it can match the Integer
	 * keys in the pair array.
	 */
	public static String boosterName(BoosterType boosterType) {
		return (String)ArrayOps.valueForKey(Integer.valueOf(boosterType.value), BOOSTER_IDS);
	}

	public static String consumableName(ConsumableItem consumable) {
		// Dispatches on consumable type value; types 0, 4 and 8 get their label from
		// LockboxManager, type 1 from its booster's type, types 5 and 6 from the tier tables, and
		// type 7 from its happy hour config.
		switch (consumable.type.value) {
		case 0:
		case 4:
		case 8:
			return AppCore.getService(LockboxManager.class).getBoosterLabel(consumable);
		case 1:
			Booster booster = AppCore.getService(ConfigApi.class).getBooster(consumable.boosterId);
			return boosterName(booster.type);
		case 5:
			return (String)ArrayOps.valueForKey(Integer.valueOf(consumable.tier.value), KEY_IDS);
		case 6:
			return (String)ArrayOps.valueForKey(Integer.valueOf(consumable.tier.value), LOCKBOX_IDS);
		case 7:
			// For happy hour consumables the boosterId field holds the happy hour bonus id passed
			// to getHappyHourBonus.
			HappyHourBonusConfig config = AppCore.getService(ConfigApi.class).getHappyHourBonus(consumable.boosterId);
			return HappyHourBonus.happyHourName(config);
		}
		// Any consumable type value not listed above yields an empty label.
		return "";
	}
}
