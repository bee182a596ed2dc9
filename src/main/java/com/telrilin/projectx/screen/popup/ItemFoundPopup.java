/*
 * Shows a found inventory item. accept passes the item's name, looked up in the chapter's string
 * bundle, to "cluename", and places the item's picture centred on "itemFoundArea".
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.Locale;

@SuppressWarnings("unchecked")
public class ItemFoundPopup extends DialogPopup implements Consumer<InventoryItem> {
	private com.badlogic.gdx.scenes.scene2d.ui.e itemImage;

	@Override public void accept(InventoryItem inventoryItem) {
		b("cluename", Localization.getString(AppCore.getService(ChapterApi2.class).getBundleName(), inventoryItem.name));
		com.badlogic.gdx.scenes.scene2d.b component = f("itemFoundArea");

		// The image actor is created on the first call and reused afterwards, so showing another
		// item only passes it a new path.
		if (itemImage == null) {
			itemImage = ActorBuilders.emptyImage(content).build();
		}

		itemImage.b(AppCore.getService(ChapterApi2.class).getItemPopupPath(inventoryItem.resourceId));
		itemImage.e(Integer.MAX_VALUE);
		CreateHelper.a(itemImage, component, CreateHelper.Align.CENTER);
	}

	public ItemFoundPopup() {
		super("base.popup.item_found");
		// Uppercasing with Locale.ENGLISH keeps the result independent of the device locale. The
		// verb is the "click" string on desktop or WebGL and the "tap" string elsewhere.
		b("continue", Localization.format("base", "pp.item-found.tap-to-continue", Localization.getString("base", GdxPlatform.isDesktopOrWebGL() ? "m.pp.click" : "m.pp.tap")).toUpperCase(Locale.ENGLISH));
		// 66 is the Enter key code
		com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop(), this, 66);
		modal = true;

		a((com.badlogic.gdx.scenes.scene2d.f) closeListener);
	}
}
