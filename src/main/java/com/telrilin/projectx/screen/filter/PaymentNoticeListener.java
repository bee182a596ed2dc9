/*
 * Subscribes to PaymentApi notices, forwards each one to the base onNotice, and for
 * PaymentApi.PAYMENT_NOTICE reads parameter 0; opening a screen triggers nothing.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.payment.PaymentApi;

/** This controller listener reacts to {@link PaymentApi} notices. */
public final class PaymentNoticeListener extends ScreenController {

    public PaymentNoticeListener() {
        addNoticeTypes(PaymentApi.class);
    }

    @Override
    public void onOpen(ScreenManager screenManager, ScreenContext context) {
    }

    @Override
    public void onNotice(Notice notice) {
        // The base handler runs first for every notice, before the payment check.
        super.onNotice(notice);

        if (notice.is(PaymentApi.PAYMENT_NOTICE)) {
            notice.getParam(0);
        }
    }
}
