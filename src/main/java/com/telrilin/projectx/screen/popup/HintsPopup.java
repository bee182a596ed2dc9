/*
 * Dialog that offers one purchasable hint commodity. A caller hands it the commodity through
 * accept, which stores it and puts its price on the "buy" control; getKey returns that same stored
 * commodity. Clicking "buy" purchases through PaymentApi only when canBuy allows it, then posts a
 * refresh event and reruns onShow.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;
import cm.common.util.functional.Holder;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.CompositeTextGroup;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.DialogPopup;

public class HintsPopup extends DialogPopup implements Holder {

    ShopCommodityItem hint;
    final PaymentApi paymentApi = AppCore.getService(PaymentApi.class);

    @Override
    public final void accept(Object value) {
        ShopCommodityItem item = (ShopCommodityItem) value;
        hint = item;
        // A null value still clears the stored hint but leaves the previous price text on the
        // "buy" control.
        if (item != null) {
            ((CompositeTextGroup) content.b("buy")).accept(paymentApi.getPriceText(item));
        }
    }

    @Override
    public final Object getKey() {
        return hint;
    }

    public HintsPopup() {
        super("base.popup.hints");
        content.b("buy").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                // The hint is read at click time, so whichever commodity the latest accept call
                // stored is the one bought.
                final ShopCommodityItem item = hint;
                if (paymentApi.canBuy(item)) {
                    paymentApi.buy(item);

                    final HintReminder reminder = AppCore.getService(HintReminder.class);
                    reminder.post("EVENT_HINT_REFRESHED");
                    // Rerunning onShow refreshes the popup after the purchase and the posted hint
                    // event.
                    HintsPopup.this.onShow();
                }
            }
        });
    }

}
