/*
 * Group whose touch area follows a vertex list given to a(float[]); with no vertices it uses the
 * base group's hit test. containsActor tells whether another actor's box lies wholly inside that
 * polygon.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.i;
import com.badlogic.gdx.scenes.scene2d.ui.u;

public final class PolygonTouchActor extends NamedGroup<Object> implements u {

    protected h polygon = new h();

    @Override
    public final void a(ShapeRenderer renderer) {
        if (q_2) {
            super.a(renderer);
            // The polygon is passed to i.a after the group's own shapes, only while q_2 is set.
            i.a(renderer, this, polygon);
        }
    }

    @Override
    public final void a(float[] vertices) {
        polygon.a(vertices);
    }

    @Override
    public final b a(float x, float y, boolean touchable) {
        b hit = this;
        if (touchable && !n()) hit = null;
        else if (polygon.a.length == 0) hit = super.a(x, y, touchable);
        else if (!polygon.e(x, y)) hit = null;
        return hit;
    }

    public final boolean containsActor(b actor) {
        float px = e(this);
        float py = f(this);
        float origX = polygon.b;
        float origY = polygon.c;
        // The polygon's b and c values are saved, set from this group's e and f results for the
        // test, and restored before returning.
        polygon.b(px, py);

        float ax = e(actor);
        float ay = f(actor);
        // All four corners of the box from (ax, ay) to (ax + t, ay + u_2) must pass; a single
        // corner outside gives false.
        boolean inside = polygon.e(ax, ay)
                && polygon.e(ax + actor.t, ay)
                && polygon.e(ax + actor.t, ay + actor.u_2)
                && polygon.e(ax, ay + actor.u_2);

        polygon.b(origX, origY);
        return inside;
    }
}
