/*
 * Tracks the boosters applied during the current primary or secondary activity, and reports how
 * many of an inventory item are left once that activity's reservations are subtracted. Using a
 * booster passes the item id and JSON to the inventory's reserve call, records the booster in the
 * shared list and fires a notice. Start, cancel and finish activity notices keep activityId and
 * that list in step with the running activity. Static helpers map protocol booster codes to types
 * and build localized names, descriptions and a comma-separated summary.
 */
package com.telrilin.projectx.api;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoticeAppListener;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.Notice;
import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.array.PairMatcher;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.GateType;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.protocol.activity.Tier;
import com.telrilin.projectx.protocol.booster.Booster;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.shared.booster.BoosterParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BoosterApi extends NoticeAppListener implements Setup {

	public final InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);

	public final ConfigApi configApi = AppCore.getService(ConfigApi.class);

	public String lastActivityKey;

	// Id of the started activity whose boosters are tracked
	public String activityId = "";

	/**
	 * Initial capacity 3. The field is not final, so assigning a new list here leaves
	 * activeBoosters pointing at the list created at construction.
	 */
	public ArrayList<Booster> boosters = new ArrayList<Booster>(3);

	/** The boosters used in the current activity (the same list as boosters). */
	public final ArrayList<Booster> activeBoosters = boosters;

	@Override
	public void setup() {
		registerType(ChapterApi2.class);
	}

	/**
	 * Linear scan that returns the first booster of the given type, or null when none is recorded.
	 * The two methods below delegate here.
	 */
	public Booster findBooster(BoosterType boosterType) {
		for (int i = 0, size = boosters.size(); i < size; i++) {
			if (boosters.get(i).type == boosterType) return boosters.get(i);
		}
		return null;
	}

	public Booster findActive(BoosterType boosterType) {
		return findBooster(boosterType);
	}

	public Booster getActiveBooster(BoosterType boosterType) {
		return findBooster(boosterType);
	}

	/** The boosters of the item left for the current activity; 0 without an item. */
	public long findBooster(ConsumableItem item) {
		// A null item returns 0 without touching the inventory.
		return item == null ? 0L : getAvailableCount(item);
	}

	/**
	 * The inventory reservation happens before the booster is recorded, and the notice fires last,
	 * so listeners see the booster already in the list. A null item throws before anything
	 * changes.
	 */
	public void useBooster(ConsumableItem consumableItem, String json, Booster booster) {
		inventoryApi.reserve(consumableItem.id, json);
		boosters.add(booster);
		fireNotice("booster_used", booster, json);
	}

	public void activate(ConsumableItem consumableItem, String json, Booster booster) {
		useBooster(consumableItem, json, booster);
	}

	@Override
	public void onNotice(Notice event) {
		// Argument 0 is the gate type and argument 1 the activity id. Only primary and secondary
		// gates are tracked, and other gate types leave the state as it is.
		if (event.is("start_activity")) {
			GateType gateType = (GateType) event.getArg(0);
			if (gateType == GateType.PRIMARY || gateType == GateType.SECONDARY) {
				activityId = event.getString(1);
			}
		} else if (event.is("cancel_activity", "finish_activity")) {
			GateType gateType = (GateType) event.getArg(0);
			if (gateType == GateType.PRIMARY || gateType == GateType.SECONDARY) {
				// Dropping the boosters and the id together ends tracking, so later availability
				// checks pass a null activity id to getReserved.
				boosters.clear();
				activityId = null;
			} else
				boosters.size();
		}
	}

	/**
	 * Returns the booster type for the booster code of the search phase.
	 */
	public static BoosterType boosterTypeFromProto(SearchPhase searchPhase) {
		// Only code 1 is mapped, and every other code yields null, which callers must handle.
		switch (searchPhase.boosterCode) {
			case 1:
				return BoosterType.LIGHTS_UP;
			default:
				return null;
		}
	}

	/**
	 * Returns the booster type for the booster code of the tier.
	 */
	public static BoosterType boosterTypeFromProtoAlt(Tier tier) {
		// Same code 1 as above but mapped to a different type, because tiers and search phases use
		// separate code spaces.
		switch (tier.boosterCode) {
			case 1:
				return BoosterType.TRUE_COLOR;
			default:
				return null;
		}
	}

	/**
	 * Retrieve the boosters count in the inventory, minus those reserved for the current activity.
	 */
	final long getAvailableCount(ConsumableItem item) {
		// For example, an inventory count of 5 and two matching entries reserved under activityId
		// give 3.
		long result = inventoryApi.getCount(item.id) - ArrayOps.countMatching(inventoryApi.getReserved(activityId), item.id, stringComparator);
		return result;
	}

	private PairMatcher<String, String> stringComparator = new PairMatcher<String, String>() {
		@Override
		public boolean test(String first, String second) {
			// The identity check lets two null references match. Otherwise first must be non-null
			// for equals to run.
			return first == second || first.equals(second);
		}
	};

	public static String getBoosterName(ConsumableItem consumableItem) {
		// A missing item or title key yields an empty string, whereas the description method below
		// yields null.
		if (consumableItem == null || StringUtils.isEmpty((CharSequence) consumableItem.titleLocKey)) {
			return "";
		}
		return Localization.getString("base", consumableItem.titleLocKey);
	}

	public static String getBoosterDescription(ConsumableItem consumableItem) {
		if (consumableItem == null || StringUtils.isEmpty((CharSequence) consumableItem.descriptionLocKey)) {
			return null;
		}
		ConfigApi configApi = AppCore.getService(ConfigApi.class);
		Booster booster = configApi.getBooster(consumableItem.boosterId);
		if (booster != null && booster.parameters != null) {
			// DURATION takes precedence, and EFFECTIVE_DURATION is only consulted when DURATION is
			// absent.
			Long time = booster.parameters.get(BoosterParam.DURATION);
			if (time == null) {
				time = booster.parameters.get(BoosterParam.EFFECTIVE_DURATION);
			}
			if (time != null) {
				// Integer division truncates, so 15500 becomes 15.
				Long seconds = time / 1000L;
				return Localization.format("base", consumableItem.descriptionLocKey, seconds);
			}
		}
		// Reached when the booster has no config, no parameters or neither duration, so the text
		// is shown without a number.
		return Localization.getString("base", consumableItem.descriptionLocKey);
	}

	public static String describeBoosters(List<Booster> boosters) {
		// Counts boosters per type. For example, HINT, HINT and EXTRA_TIME give HINT→2 and
		// EXTRA_TIME→1.
		Map<BoosterType, Integer> typeAmountMap = new HashMap<BoosterType, Integer>();
		for (Booster booster : boosters) {
			int amount = typeAmountMap.containsKey(booster.type) ? typeAmountMap.get(booster.type) : 0;
			typeAmountMap.put(booster.type, amount + 1);
		}

		// An empty input returns before the shared text buffer is touched.
		if (typeAmountMap.isEmpty()) {
			return "";
		}
		// The shared TextBuilder instance's buffer is reused rather than a fresh builder.
		ak buffer = TextBuilder.getInstance().buffer;
		Set<BoosterType> strings1 = typeAmountMap.keySet();
		// HashMap order is unspecified, so the example above may come out as "HINT_x2, EXTRA_TIME"
		// or "EXTRA_TIME, HINT_x2". A count of 1 gets no "_x" suffix.
		for (BoosterType type : strings1) {
			buffer.a(getBoosterName(type));
			Integer amount = typeAmountMap.get(type);
			if (amount > 1) {
				buffer.a("_x");
				buffer.a(typeAmountMap.get(type));
			}
			buffer.a(", ");
		}
		// The 2 matches the length of the ", " separator written after every entry.
		String result = buffer.b(0, buffer.c_3 - 2);
		return result;
	}

	public static String getBoosterName(BoosterType boosterType) {
		// Indexes BOOSTER_NAMES by the type's value, so the array order must line up with those
		// values. A value outside 0 to 9 throws.
		return BOOSTER_NAMES[boosterType.value];
	}

	/**
	 * Ten debug names, indexed by BoosterType value.
	 */
	private static final String[] BOOSTER_NAMES = {
			  "COMBO_FREEZE"
			, "HINT"
			, "FULL_COMBO"
			, "EXTRA_TIME"
			, "TIME_FREEZE"
			, "TRUE_COLOR"
			, "LIGHTS_UP"
			, "POINTS_X2"
			, "SHOW_IMAGE"
			, "PREVIEW"
	};

}
