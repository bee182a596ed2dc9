/*
 * Shows text in the "text" label and then calls e with the largest r_2 + t * x_2 among the
 * children; for example, a child with r_2 10, t 20 and x_2 1.5 gives 40.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.TextSink;

public final class AutoSizeTextComponent extends NamedGroup<Object> implements TextSink {
    private com.badlogic.gdx.scenes.scene2d.ui.f textLabel;

    @Override
    public final void setup() {
        // accept needs setup to have run first, since textLabel stays null until this lookup.
        textLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("text");
        super.setup();
    }

    @Override
    public final void accept(CharSequence text) {
        textLabel.c(text);
        float height = 0;
        com.badlogic.gdx.utils.ah children = H;
        com.badlogic.gdx.scenes.scene2d.b actor;
        // With no children the loop never runs, and e receives 0.
        for (int i = 0, e = children.b; i < e; i++) {
            actor = (com.badlogic.gdx.scenes.scene2d.b) children.a(i);
            float itemHeight = actor.r_2 + actor.t * actor.x_2;
            height = Math.max(height, itemHeight);
        }
        e(height);
    }
}
