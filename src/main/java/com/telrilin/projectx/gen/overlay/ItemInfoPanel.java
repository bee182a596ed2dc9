/*
 * Fills an info panel from a ConsumableItem: a timer counting down to the item's expiry time from
 * InventoryApi, an image named from its booster's HappyHourBonusConfig placed into the "holder"
 * child, and that config's localized description. The data must be a ConsumableItem, or the cast
 * throws.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.HappyHourBonus;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.booster.HappyHourBonusConfig;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;

public class ItemInfoPanel extends NamedGroup {

	@Override
	public void setData(Object data) {
		ConsumableItem item = (ConsumableItem) data;
		super.setData(item);

		HappyHourBonusConfig config = AppCore.getService(ConfigApi.class).getHappyHourBonus(item.boosterId);
		TimerLabel timer = (TimerLabel) f("timer");
		// Expiry minus now in milliseconds goes negative once the item has expired, and TimerLabel
		// prints the absolute parts, so the timer then shows time since expiry.
		long endCountdownIn = AppCore.getService(InventoryApi.class).getExpiryTime(item.id) - System.currentTimeMillis();
		timer.setRemaining(endCountdownIn);

		e group = ActorBuilders.imageNamedIn(this, HappyHourBonus.happyHourName(config)).done();
		CreateHelper.b(f("holder"), group);

		setText("description", (CharSequence) Localization.getString("base", config.descriptionLocKey));
	}
}
