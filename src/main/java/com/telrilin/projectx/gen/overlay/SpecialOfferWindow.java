/*
 * Window for a bundle offer with an end time. Its buy button opens SpecialBundlePopup with the
 * item instead of purchasing directly. refresh fills the timer, texts and price, then builds one
 * action sequence that cycles the image actor through every offered consumable and, for each cash
 * resource in the goods, a cash picture.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.inventory.InventoryItemIds;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.api.payment.SpecialOfferApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.popup.SpecialBundlePopup;

public class SpecialOfferWindow extends NamedGroup<ShopCommodityItem> {
	final PaymentApi paymentApi = AppCore.getService(PaymentApi.class);

	@Override public final void setup() {
		super.setup();
		addListenerByPath("btn_buy_real", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				AppCore.getService(PopupManager.class).showPopup(SpecialBundlePopup.class, (Object) model);
			}
		});
	}

	@Override public final void refresh() {
		super.refresh();
		// Milliseconds left until the SpecialOfferApi end time.
		c("timer", Long.valueOf(AppCore.getService(SpecialOfferApi.class).getEndTime() - System.currentTimeMillis()));
		setLocalizedText("title", model.titleLocKey);
		setLocalizedText("item_descr", model.descriptionLocKey);
		setText("discount", Localization.format("base", "x.bank.link.actors.discount", model.discountPercent));
		setPathValue("btn_buy_real", "value", paymentApi.getPriceText(model));
		ConfigApi configApi = AppCore.getService(ConfigApi.class);
		com.badlogic.gdx.scenes.scene2d.a.ad sequence = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.ad.class);
		// Each consumable adds four steps: a run that swaps the image, then three steps built with
		// 0.5f, 3f and 0.5f. Their order follows the keySet iteration of model.items.
		for (final String item : model.items.keySet()) {
			final ConsumableItem consumableItem = configApi.getConsumable(item);
			sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {@Override public void run() {
				setImage("image", InventoryItemIds.consumableName(consumableItem));
			}}));
			sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.d.w));
			sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(3f));
			sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.math.d.x));
		}
		for (final Resource2 resource2 : model.goods.keySet()) {
			// Only goods of type CASH add a step group; each shows the same fixed cash image, so
			// two cash entries show it twice.
			if (resource2.type == ResourceType.CASH) {
				sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {@Override public void run() {
					setImage("image", "base-main>cash2");
				}}));
				sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(0.5f, com.badlogic.gdx.math.d.w));
				sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.b(3f));
				sequence.a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.5f, com.badlogic.gdx.math.d.x));
			}
		}
		com.badlogic.gdx.scenes.scene2d.b item = findActor("image");
		// The image actor's j() is called before the new sequence is passed through b and
		// attached. For example, two consumables and one cash entry give twelve steps showing
		// three images in turn.
		item.j();
		item.a(com.badlogic.gdx.scenes.scene2d.a.b.b(sequence));
	}
}
