/*
 * A final group that calls x() after each call to its base s().
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.c;

public final class LayoutGroup extends c {
    @Override
    protected final void s() {
        super.s();
        x();
    }
}
