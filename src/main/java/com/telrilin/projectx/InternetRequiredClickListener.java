package com.telrilin.projectx;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.l10n.Localization;

/**
 * onEvent runs only while the network is available; otherwise a localized message is queued.
 * Subclasses cannot skip this check because the click a(event) is final.
 */
public abstract class InternetRequiredClickListener extends e {

    @Override
    public final void a(InputEvent event) {
        if (AppCore.getService(NetworkApi.class).isUnavailable()) {
            AppCore.getService(MessagePopupQueue.class).findType(Localization.getString("base", "m.base.internet-connection-required"));
        } else {
            onEvent(event);
        }
    }

    public abstract void onEvent(InputEvent event);
}
