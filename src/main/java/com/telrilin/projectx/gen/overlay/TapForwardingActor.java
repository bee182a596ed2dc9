/*
 * Overrides a(event, capture) only to pass both arguments unchanged to the base class.
 */
package com.telrilin.projectx.gen.overlay;

public class TapForwardingActor extends com.badlogic.gdx.scenes.scene2d.ui.e {
    @Override
    public final boolean a(com.badlogic.gdx.scenes.scene2d.e event, boolean capture) {
        return super.a(event, capture);
    }
}
