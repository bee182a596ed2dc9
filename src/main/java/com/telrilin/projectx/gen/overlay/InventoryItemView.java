/*
 * Shows a consumable item with a count. setup records the image actor's size once, and setCount
 * stores the count and calls update. refresh writes the formatted count and, only when a model is
 * set, applies the item's image and fits it to the recorded size.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.l10n.Localization;

public final class InventoryItemView extends NamedGroup<ConsumableItem> {

	public float imageWidth, imageHeight;

	public e image;

	/**
	 * Starts at 1, so refresh shows 1 until setCount is called.
	 */
	private long itemCount = 1;

	@Override public void setup() {
		super.setup();
		image = (e) findActor("image");
		imageWidth = image.e();
		imageHeight = image.f();
	}

	public final void setItem(ConsumableItem item) { a(item); }

	public final void setAmount(long count) { setCount(count); }

	public final void setCount(long count) {
		itemCount = count;
		update();
	}

	@Override public void refresh() {
		super.refresh();
		setText("count", Localization.formatNumber(itemCount));
		if (model == null) {
			return;
		}
		image.b(InventoryItemIds.consumableName(model));
		CreateHelper.a(image, imageWidth, imageHeight, CreateHelper.Align.CENTER);
	}
}
