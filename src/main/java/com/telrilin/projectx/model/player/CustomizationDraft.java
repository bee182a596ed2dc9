/*
 * Keeps a customization selection for one gender: the original list and the editable selected list
 * are both built from the same input with ArrayOps.copyOf, and addItem appends only to the
 * selected list.
 */
package com.telrilin.projectx.model.player;

import cm.common.gdx.text.ArrayOps;

import com.telrilin.projectx.model.player.CustomizationItem.CustomizationGender;

import java.util.List;

/**
 * CustomizationDraft stores temporary changes to customisation (selected items).
 */
public final class CustomizationDraft {
	boolean dirty = false;
	List<CustomizationItem> originalItems;
	final List<CustomizationItem> selectedItems;
	CustomizationGender gender;

	public CustomizationDraft(CustomizationGender gender, List<CustomizationItem> items) {
		originalItems = ArrayOps.copyOf(items);
		this.gender = gender;
		this.selectedItems = ArrayOps.copyOf(items);
	}

	public final void addItem(CustomizationItem item) {
		selectedItems.add(item);
	}
}
