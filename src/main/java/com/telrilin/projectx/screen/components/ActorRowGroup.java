/*
 * Holds a row of actors as its p value and runs one layout pass whenever the row is set, extended
 * or refreshed; each pass stores the array through super.a and then sizes and places the actors
 * from CreateHelper results.
 */
package com.telrilin.projectx.screen.components;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.p;

import cm.common.gdx.text.ArrayOps;

/**
 * Itemizing group, align actors left-center. Uses {@link CreateHelper} for items alignment.
 */
public final class ActorRowGroup extends p<b[]> {
    static final float[] DEFAULT_SPACING = { 0 };

    private float[] spacing = DEFAULT_SPACING;

    @Override
    public void a(b[] o) {
        layoutActors(o);
    }

    /** Lays the current row out again. */
    public void layout() {
        if (d_4 != null) layoutActors(d_4);
    }

    /** Shortcut for more simple cases */
    public void setSpacing(float v) {
        // Takes effect only on the next layout() or addActor; no layout runs here.
        spacing = new float[] { v };
    }

    public void addActor(b newActor) {
        if (d_4 == null) {
            layoutActors(new b[] { newActor });
        } else {
            // Every add builds a new array and lays the whole row out again.
            layoutActors(ArrayOps.append(b.class, d_4, newActor));
        }
    }

    private void layoutActors(final b[] actors) {
        super.a(actors);

        final float width = CreateHelper.a(spacing, actors), height = CreateHelper.a(actors);

        m.b(0, height / 2f, actors);
        m.d(this, width, height);
        m.a((com.badlogic.gdx.scenes.scene2d.ui.a) this, actors);
    }

    @Override
    public void l() {
        // Cleared before super.l() so that a later layout() does nothing and addActor starts a new
        // row.
        d_4 = null;
        super.l();
    }

}
