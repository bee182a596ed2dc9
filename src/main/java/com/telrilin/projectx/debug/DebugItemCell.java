/*
 * A debug list cell: a gray framed image with a label centred on it. Setting an item casts it to
 * Named and shows its name, so any non-Named argument throws ClassCastException. The boolean hook
 * passes its flag to the superclass and then gives the frame a value built from 125 when true or
 * 100 when false.
 */
package com.telrilin.projectx.debug;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.Named;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.ui.v;
import com.telrilin.projectx.gen.Font;

public class DebugItemCell extends v {
    com.badlogic.gdx.scenes.scene2d.ui.e frame;
    f label;

    public DebugItemCell() {
        frame = ActorBuilders.imageNamedIn(this, "base-generic>frame-gray-9").
                setPreferredSize(250, 100).
                tint().build();

        label = ActorBuilders.labelFrom(this, Font.roboto_condensed_l).
                alignRelative(frame, CreateHelper.Align.CENTER).
                contentAlign(CreateHelper.CAlign.CENTER).
                setSize(frame.t + 0 * ScreenSize.scale, frame.u_2 + 0 * ScreenSize.scale).
                build();
    }

    @Override
    public final void a(Object arg) {
        Named named = (Named) arg;
        super.a(named);
        label.a(named.getName());
    }

    @Override
    public final void a(boolean over) {
        // The superclass gets the flag first, and the frame is updated after it.
        super.a(over);
        frame.f(com.badlogic.gdx.scenes.scene2d.m.d(over ? 125 : 100));
    }

}
