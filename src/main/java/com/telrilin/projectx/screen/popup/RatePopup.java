/*
 * Rate-the-app dialog: btn_rate marks the app as rated through RateUsController, calls
 * PlatformApi.onShow and closes, and each showing records the current time under popup_shown_time
 * in the controller's prefs.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.RateUsController;
import com.telrilin.projectx.screen.DialogPopup;

public class RatePopup extends DialogPopup {
    public RatePopup() {
        super("base.popup.rate");
        
        addClickListener("btn_rate", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                AppCore.getService(RateUsController.class).markRated();
                AppCore.getService(PlatformApi.class).onShow();
                close();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Written on every show, so the stored value is the latest display time in epoch
        // milliseconds.
        AppCore.getService(RateUsController.class).prefs.put("popup_shown_time", System.currentTimeMillis());
    }
}
