/*
 * Shows a shop item offer. accept stores the ShopCommodityItem, fills the title, description and
 * image actors from it, and sets the buy button's label and enabled state from the item's costs.
 * The buy listener attached in the constructor reads the stored commodity when clicked, asks
 * PaymentApi to purchase it and closes the popup. accept must therefore run before the button is
 * pressed for the purchase to use the item on screen.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Consumer;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;

import java.util.HashMap;
import java.util.Iterator;

public class IncomePopup extends DialogPopup implements Consumer<ShopCommodityItem>{

    /**
     * Null until accept runs and replaced on each later accept, so the buy button buys the item
     * shown most recently.
     */
    ShopCommodityItem commodity;

    public IncomePopup() {
        super("base.popup.income");

        content.findActor("buy").addListener(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                AppCore.getService(PaymentApi.class).purchase(commodity);
                close();
            }
        });
    }

    @Override
    public void accept (ShopCommodityItem item) {
        commodity = item;

		String name = Localization.getString("base", item.titleLocKey);
		String description = Localization.getString("base", item.descriptionLocKey);
		if (!StringUtils.isEmpty((CharSequence) name)) {
			StringUtils.isEmpty((CharSequence) description);
		}
        ((f)content.findActor("title")).a(name);
        ((f)content.findActor("description")).a(description);
        PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
		((e)content.findActor("image")).b(PaymentApi.getImage(item));

        CompositeTextGroup buy = (CompositeTextGroup) content.findActor("buy");
        // Stays true unless the real-money branch below turns it off.
        boolean enabled = true;
        HashMap<Resource2, ?> costs = item.costs;
        costs.size();
        // only the first cost entry decides the button label
        Iterator<Resource2> iterator = costs.keySet().iterator();
        if (iterator.hasNext()) {
            Resource2 costKey = iterator.next();
            // A real-money cost takes its label from the payment service's price text. Any other
            // resource shows the amount, a space and the resource name, e.g. a cost of 50 becomes
            // "50 " followed by PlayerResources2's name for that resource.
            if (costKey.type == ResourceType.REAL_MONEY) {
                // When the payment information equals this constant, the button is disabled and
                // its label is left as it was.
                if (paymentApi.getInformation(item) == com.badlogic.gdx.pay.a.a) {
                    enabled = false;
                } else {
                    buy.accept(paymentApi.getPriceText(item));
                }
            } else {
                buy.accept(costs.get(costKey) + " " + PlayerResources2.getResourceName(costKey));
            }
        }
        buy.setEnabled(enabled);
    }
}
