package com.telrilin.projectx.screen.popup;

import cm.common.util.functional.Consumer;

import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * Shows an item that has just come into the inventory (the pending item of an opened pack): its
 * name and its icon.
 */
public class NewItemPopup extends DialogPopup implements Consumer<ConsumableItem> {

	public NewItemPopup() {
		super("base.popup.new_item");
	}

	@Override
	public void accept(ConsumableItem item) {
		b("description", item.name);
		setImage("image", InventoryItemIds.consumableName(item));
	}
}
