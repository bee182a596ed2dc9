/*
 * Actor whose touch area and orange outline follow a vertex list given to a(float[]), stored in
 * polygon as alternating x, y pairs; with no vertices it falls back to the base hit test and draws
 * no outline.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.u;

public final class PolygonOutlineActor extends b implements u {

    protected h polygon = new h();

    @Override
    public final void a(float[] vertices) {
        polygon.a(vertices);
    }

    @Override
    public final b a(float x, float y, boolean touchable) {
        // Touchable requests get null when n() is false; with no vertices the base test decides;
        // otherwise only points passing polygon.e hit this actor.
        b hit = this;
        if (touchable && !n()) hit = null;
        else if (polygon.a.length == 0) hit = super.a(x, y, touchable);
        else if (!polygon.e(x, y)) hit = null;
        return hit;
    }

    @Override
    public final void a(ShapeRenderer renderer) {
        if (q_2) {
            super.a(renderer);
            float[] vertices = polygon.a;
            if (vertices.length > 0) {
                Gdx.gl.glLineWidth(2);
                renderer.b(ShapeRenderer.ShapeType.Line);
                renderer.a(Color.ORANGE);
                float x = r_2;
                float y = s_2;
                int n = vertices.length;
                // Each step joins the pair after i, wrapping to the first, to the pair at i,
                // offset by r_2 and s_2: three pairs give segments 1 to 0, 2 to 1 and 0 to 2.
                for (int i = 0; i < n; i += 2) {
                    float y1 = vertices[i];
                    float x2 = vertices[(i + 1)];
                    float x3 = vertices[((i + 2) % n)];
                    float y3 = vertices[((i + 3) % n)];
                    renderer.a(x3 + x, y3 + y, y1 + x, x2 + y);
                }

                // This segment runs from the last pair back to the first, with the same offset.
                float l = vertices[(vertices.length - 2)] + x;
                float t = vertices[(vertices.length - 1)] + y;
                float r = vertices[0] + x;
                float b = vertices[1] + y;
                renderer.a(l, t, r, b);
            }
        }
    }
}
