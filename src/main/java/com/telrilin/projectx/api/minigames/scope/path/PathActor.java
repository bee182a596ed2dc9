/*
 * Draws one or more g<Vector2> curves as runs of short lines through a static o renderer. a(batch,
 * parentAlpha) calls batch.b(), sets Line mode, the line width and color A, lets drawSegments
 * sample each segment and pass consecutive sample pairs to drawLine, then resets the color, calls
 * batch.a() and super.a. isSegmentValid and drawLine are hooks that subclasses override to skip
 * segments or draw something else.
 */
package com.telrilin.projectx.api.minigames.scope.path;

import cm.common.util.MathUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.graphics.g2d.r;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.scenes.scene2d.ui.p;

public class PathActor extends p {
    /**
     * Static, so every instance shares it and its color, which draw sets back to white after use.
     */
    static o shapeRenderer = r.a;
    protected g<Vector2>[] segments = null;
    /**
     * Passed to segment.a on every drawLine call in place of new vectors.
     */
    Vector2 scratchStart = new Vector2();
    Vector2 scratchEnd = new Vector2();
    int lineWidth = 1;
    public float resolution = 0.4f;


    @Override
    public final void a(Object value) {
        g curve = (g) value;
        super.a(curve);
        // Wraps the single curve so drawSegments treats it as a path of one segment.
        segments = new g[]{curve};
    }

    public final void setSegments(g<Vector2>[] segments) {
        this.segments = segments;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        if (segments != null) {
            batch.b();
            shapeRenderer.a(batch);
            shapeRenderer.a(ShapeRenderer.ShapeType.Line);
            Gdx.gl.glLineWidth(lineWidth);
            shapeRenderer.a(A);
            drawSegments();
            shapeRenderer.a(Color.WHITE);
            shapeRenderer.a();
            batch.a();

            super.a(batch, parentAlpha);
        }
    }

    protected final void drawSegments() {
        if (segments != null) {
            float percentEach = 1f / segments.length;

            for (g<Vector2> segment : segments) {
                if (!isSegmentValid(segment)) continue;

                // Example: if segment.a() yields 100 and resolution is 0.4, n is 40, max 39 and
                // step 1/39, so 39 lines join t = 0, 1/39, … up to 1; when n is 1 or less the
                // inner loop does not run.
                int n = (int) (segment.a() * resolution);
                int max = n - 1;
                float step = 1f / max;
                float t0 = 0f;
                float t1 = step;
                for (int i = 0; i < max; i++) {
                    MathUtils.mapRange(i, 0, n, 0, percentEach);
                    drawLine(segment, t0, t1);
                    t0 += step;
                    t1 += step;
                }
            }
        }
    }

    public final float getTotalLength() {
        float l = 0;
        // segments must be non-null here, since iterating a null array throws.
        for (g<Vector2> segment : segments) {
            l += segment.a();
        }
        return l;
    }

    protected boolean isSegmentValid(g<Vector2> segment) {
        return true;
    }

    protected void drawLine(g<Vector2> segment, float t0, float t1) {
        Vector2 p0 = segment.a(scratchStart, t0);
        Vector2 p1 = segment.a(scratchEnd, t1);
        shapeRenderer.a(p0.x, p0.y, p1.x, p1.y, shapeRenderer.c, shapeRenderer.c);
    }
}
