/*
 * GlowShadow that on refresh also copies the source's r_2 and s_2, applies offset, and calls k_2.a
 * or k_2.b per enabled when the source's u() changes while m() holds.
 */
package com.telrilin.projectx.scene.widgets;

import com.badlogic.gdx.scenes.scene2d.m;

public class LabelGlow extends GlowShadow {

    private int lastState = -1;
    public boolean enabled = true;

    @Override
    public final void refresh() {
        super.refresh();
        if (label != null) {
            a(label.r_2, label.s_2);
            if (offset != null) {
                m.a(this, offset);
            }
            if (lastState != label.u() && label.m()) {
                if (enabled) {
                    label.k_2.a(label, this);
                } else {
                    label.k_2.b(label, this);
                }
                lastState = label.u();
            }
        }
    }
}
