/*
 * Shop panel for a limited offer. The real-money button starts a purchase, and the info button
 * opens IncomePopup with the model. While PaymentApi.isLimited is true, refresh turns off the buy
 * button and starts a countdown to the earliest inventory end time among the offer's items. When
 * that timer finishes, it runs this panel as a task.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.task.Tasks;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.protocol.shop.ShopCommodityItem;
import com.telrilin.projectx.screen.popup.IncomePopup;

public class OfferPanel extends BankItemWindow {

    @Override
    public final void setup() {
        addListener("btn_buy_real", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                paymentApi.purchase((ShopCommodityItem) model);
            }
        });
        addListener("info", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                AppCore.getService(PopupManager.class).showPopup(IncomePopup.class, model);
            }
        });
        TimerLabel timer = (TimerLabel) findActor("timer");
        timer.onFinish = Tasks.asRunnable(this);

        super.setup();
    }

    @Override
    public final void refresh() {
        super.refresh();

        boolean last24h = PaymentApi.isLimited((ShopCommodityItem) model);
        a("nextInTimer", last24h);
        a("btn_buy_real", !last24h);

        if (last24h) {
            // -1 marks that no end time has been seen yet, so the first end time is taken as it is
            // and the smallest wins after that: 5000 and 3000 give 3000. With no items the value
            // stays -1, and setRemaining receives -1 minus the current time.
            long nextBuyDate = -1;
            for (String key : ((ShopCommodityItem) model).items.keySet()) {
                long l = inventoryApi.getEndTime(key);
                nextBuyDate = nextBuyDate < 0 ? l : Math.min(nextBuyDate, l);
            }
            TimerLabel label = ((TimerLabel) findActor("timer"));
            label.setRemaining(nextBuyDate - System.currentTimeMillis());
        }

        a("popular", ((ShopCommodityItem) model).mostPopular);
        a("best", ((ShopCommodityItem) model).bestValue);
        setImage("image", PaymentApi.getImage((ShopCommodityItem) model));
        setText("title", Localization.getString("base", ((ShopCommodityItem) model).titleLocKey));
        setText("item_descr", Localization.getString("base", ((ShopCommodityItem) model).descriptionLocKey));
        setChildValue("btn_buy_real", "value", paymentApi.getPriceText((ShopCommodityItem) model));
    }
}
