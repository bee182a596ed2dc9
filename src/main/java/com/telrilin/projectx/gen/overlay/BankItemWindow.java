/*
 * Base window for one shop commodity item. Subclasses use the payment, inventory, popup and config
 * services fetched here when the window is built, and read the item through model or getItem.
 * setScale turns a progress value into a value capped at 1.0 and an alpha capped at maxAlpha. On
 * ultra-wide screens, setup lowers that alpha cap and fixes layout variant 0.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.util.MathUtils;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;

public class BankItemWindow extends NamedGroup<ShopCommodityItem> implements ScaleSetter {
	final PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
	final InventoryApi inventoryApi = AppCore.getService(InventoryApi.class);
	final PopupManager popupManager = AppCore.getService(PopupManager.class);
	final ConfigApi configApi = AppCore.getService(ConfigApi.class);

	/**
	 * Alpha ceiling used by setScale: 0.8 on ultra-wide screens, otherwise 1.
	 */
	private float maxAlpha = 1;

	@Override public void setup() {
		super.setup();
		if (ScreenSize.ultraWide) {
			maxAlpha = 0.8f;
			setLayout(0);
		}
	}

	@Override public final void setScale(float progress) {
		com.badlogic.gdx.scenes.scene2d.m.b(Math.min(MathUtils.mapRange(progress, 0, 0.15f, 0.4f, 1.0f), 1.0f), this);
		// Alpha is capped at maxAlpha, so on ultra-wide screens it stays at or below 0.8 whatever
		// the progress is.
		setAlpha(Math.min(MathUtils.mapRange(progress, 0, 0.15f, 0.98f, 1.0f), maxAlpha));
	}

	/** Shows the window's layout variant: the named group "layout" + variant (0 or 1), the other hidden. */
	public final void setLayout(int variant) {
		for (int i = 0; i < 2; i++) setGroupVisible("layout" + i, i == variant);
	}

	public final ShopCommodityItem getItem() { return d_4; }
}
