/*
 * When the loaded file is non-null, sets it as the case_image property of the screen behind the
 * CaseImageCallback; null results are ignored.
 */
package com.telrilin.projectx.screen.impl;

import cm.common.util.Callbacks;

import com.badlogic.gdx.c.a;

final class ImageLoadedCallback implements Callbacks.Callback<a> {
    final CaseImageCallback callback;

    ImageLoadedCallback(CaseImageCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(a fi) {
        if (fi != null) {
            callback.screen.changeProperty("case_image", fi);
        }
    }
}
