/*
 * Receives the base URL from the session-token request started by CaseItemWidget. It builds
 * "<chapterId>_<previewSuffix>.jpg" from the widget's current chapter and asks
 * NetworkApi.loadAvatar to fetch baseUrl plus that name. The loaded file goes on to
 * CaseImageLoadCallback.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.text.TextBuilder;
import cm.common.util.Callbacks;

import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.protocol.config.ChapterDataConfig;

final class CaseImageCallback implements Callbacks.Consumer {
    final CaseItemWidget owner;
    final NetworkApi networkApi;

    CaseImageCallback(CaseItemWidget owner, NetworkApi networkApi) {
        this.owner = owner;
        this.networkApi = networkApi;
    }

    @Override
    public final void accept(Object o) {
        final String baseUrl = (String) o;
        // A null URL ends the chain here, so no load is started and the widget's image is left as
        // it was.
        if (baseUrl != null) {
            final String path = TextBuilder.getInstance().concat(((ChapterDataConfig) owner.d_4).chapterId, "_", ConfigApi.getPreviewSuffix(), ".jpg");
            networkApi.loadAvatar(path, baseUrl + path, new CaseImageLoadCallback(this));
        }
    }
}
