/*
 * Receives a session token and, when it is non-null, builds the name caseId_imageVersion.jpg from
 * the screen's caseId, then asks NetworkApi to load that file under token plus name, reporting to
 * an ImageLoadedCallback.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;

final class CaseImageCallback implements Callbacks.Callback<String> {
    final CaseProgressScreen screen;
    final NetworkApi nw;

    CaseImageCallback(CaseProgressScreen screen, NetworkApi nw) {
        this.screen = screen;
        this.nw = nw;
    }

    @Override
    public void accept(String token) {
        if (token != null) {
            String file = TextBuilder.get().concat(screen.caseId, "_", ConfigApi.getImageVersion(), ".jpg");
            nw.loadAvatar(file, token + file, new ImageLoadedCallback(this));
        }
    }
}
