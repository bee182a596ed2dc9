/*
 * Passes each a(visible) flag, after the base call, on to the slot_full and slot_emty children as
 * well.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.k;

public final class SlotGroup extends k {
    @Override
    public final void a(boolean visible) {
        super.a(visible);
        com.badlogic.gdx.scenes.scene2d.m.b(visible, new b[]{o("slot_full"), o("slot_emty")});
    }
}
