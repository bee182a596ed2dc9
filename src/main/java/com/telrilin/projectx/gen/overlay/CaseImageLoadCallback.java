/*
 * Last step of the preview download: a non-null file from loadAvatar is passed to the owning
 * widget under "case_image", and a null one is ignored.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Callbacks;

final class CaseImageLoadCallback implements Callbacks.Consumer {
    final CaseImageCallback outer;

    CaseImageLoadCallback(CaseImageCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void accept(Object aFile) {
        final com.badlogic.gdx.c.a file = (com.badlogic.gdx.c.a) aFile;
        if (file != null) {
            outer.owner.a("case_image", file);
        }
    }
}
