/*
 * A Selectable star: setup shows "star_off", finds "star_on" and does its own lookups before the
 * base setup runs, and setSelected passes the selection flag on to star_on.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Selectable;

public class StarRatingView extends NamedGroup<Object> implements Selectable {
    private com.badlogic.gdx.scenes.scene2d.b starOn;
    private com.badlogic.gdx.scenes.scene2d.b starOff;

    @Override
    public final void setup() {
        showChild("star_off");
        starOn = findActor("star_on");
        com.badlogic.gdx.scenes.scene2d.m.a(false, starOn, starOff);
        super.setup();
    }

    @Override
    public final void setSelected(boolean selected) {
        super.setSelected(selected);
        starOn.b(selected);
        com.badlogic.gdx.scenes.scene2d.m.b(false, starOff);
    }
}
