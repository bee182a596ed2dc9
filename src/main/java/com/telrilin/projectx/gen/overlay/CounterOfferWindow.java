/*
 * Lockbox-style offer window showing the offer image, title, an uppercased description, a
 * remaining count and one key group picked from the tier of the offer's first consumable.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.text.ArrayOps;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.l10n.Localization;

public class CounterOfferWindow extends LockboxPanel {
	/**
	 * Unlike the bank windows, it does not call super.refresh(); countRemaining runs first and its
	 * result fills the counter.
	 */
	@Override public final void refresh() {
		final int remaining = countRemaining();
		// All three key groups are hidden first, so at most the one chosen below stays visible.
		hideGroups(new String[]{"topKey", "secretKey", "confidentialKey"});
		setSecretKey((String) ArrayOps.orDefault(configApi.getConsumable(ArrayOps.firstKey(model.items.keySet())).tier, secretKeys));
		setImage("image", PaymentApi.getImage(model));

		setLocalizedText("title", model.titleLocKey);
		setText("item_descr", Localization.getString("base", model.descriptionLocKey).toUpperCase());
		setPathValue("counter", "value", Integer.valueOf(remaining));
	}

	/** Shows the key group of the offer's tier ("topKey", "secretKey" or "confidentialKey"); none for an unknown tier. */
	private void setSecretKey(String keyGroup) {
		if (keyGroup != null) showGroups(keyGroup);
	}
}
