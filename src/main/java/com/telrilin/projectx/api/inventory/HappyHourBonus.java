/*
 * Helpers for happy hour bonus configs: one decides whether two configs describe the same bonus,
 * the other turns a config into a localisation label id. Type values 0, 1, 3 and 4 are handled;
 * for type 4 the label comes from the booster behind the config's consumable, looked up through
 * ConfigApi in two steps.
 */
package com.telrilin.projectx.api.inventory;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.protocol.booster.BoosterType;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.CommonUtils;

public final class HappyHourBonus {
	/**
	 * Two configs count as the same request when their types match and, for type value 4 only,
	 * their consumableId strings are equal as well.
	 */
	static boolean isSameRequest(HappyHourBonusConfig a, HappyHourBonusConfig b) {
		if (a.type != b.type) {
			return false;
		}
		// booster happy hours must also refer to the same consumable
		if (a.type.value == 4) {
		    return a.consumableId.equals(b.consumableId);
		} else {
			return true;
		}
	}
	
	public static String happyHourName(final HappyHourBonusConfig config) {
		// Label is chosen from the type value and then from the multiplier or cost; a known type
		// with an unmatched multiplier or cost gives an empty string, while an unknown type or
		// booster type calls CommonUtils.fail and then returns null.
		switch (config.type.value) {
			case 0:
				if (config.multiplierValue == 5) {
					return "base-main>happyhour_cash_x5";
				} else if (config.multiplierValue == 2){
					return "base-main>happyhour_cash_x2";
				}
				return "";
			case 1:	
				// Cost 15 or 10 picks the matching energy label and cost 0 picks the unlimited
				// one, so a config with cost 5 falls through to the empty string.
				if (config.costValue == 15L) {
					return "base-main>happyhour_energy_15x";
				} else if (config.costValue == 10L) {
					return "base-main>happyhour_energy_10x";
				} else if (config.costValue == 0L) {
					return "base-main>happyhour_energy_unlim";
				}
				return "";
			case 3:
				return "base-main>exp_x2";
			case 4:
				// Goes from consumable id to consumable, then from its boosterId to the booster,
				// whose type value picks one of three booster labels.
				ConsumableItem consumable = AppCore.getService(ConfigApi.class).getConsumable(config.consumableId);
				BoosterType boosterType = AppCore.getService(ConfigApi.class).getBooster(consumable.boosterId).type;
				switch (boosterType.value) {
					case 0:
						return "base-main>booster_combofreeze";
					case 1:
						return "base-main>booster_hints_unlim";
					case 2:
						return "base-main>booster_combo_unlim";
					default:
						CommonUtils.fail("Unimplemented BoosterType: " + boosterType.value);
						return null;
				}
			default:
				CommonUtils.fail("Unimplemented HappyHourType: " + config.type.value);
				return null;
		}
	}
}
