/*
 * Holds the commodity given through accept and fills its title, description and price from
 * localization and the payment service. The buy button hands that commodity to PaymentApi.purchase
 * and then closes the popup.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * Asks before a real-money purchase: the commodity's title, description and price, and a button
 * that buys it and closes.
 */
public class PopupPurchase extends DialogPopup implements Consumer<ShopCommodityItem> {
    ShopCommodityItem commodity;

    public PopupPurchase() {
        super("base.popup.purchase");
        addButtonListener("btn_buy", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // If accept was never called, the commodity is null and the button only closes the
                // popup.
                if (commodity != null) {
                    AppCore.getService(PaymentApi.class).purchase(commodity);
                }
                close();
            }
        });
    }

    @Override
    public void accept(ShopCommodityItem item) {
        // Stored first because the buy listener reads this field later, not the texts.
        commodity = item;
        setText("title", (CharSequence) Localization.getString("base", item.titleLocKey));
        setText("description", (CharSequence) Localization.getString("base", item.descriptionLocKey));
        setText("price", (CharSequence) AppCore.getService(PaymentApi.class).getPriceText(item));
    }
}
