/*
 * Draws a polyline stored as flat x,y pairs in d_4, shifted by r_2 and s_2, as a trail of point
 * images spaced by step. progress is a budget: every dot costs step and drawing stops once it runs
 * out, so setScale reveals the trail partially, and getWeight reports the same value. When closed
 * is true and there are more than two points, a span from the last point back to the first is
 * drawn, and getLength counts it too.
 */
package com.telrilin.projectx.api.minigames.scope.path;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;
import cm.common.gdx.text.ArrayOps;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.ui.p;

public final class TrailActor extends p<float[]> implements Weighted, ScaleSetter, ImageSetter {
    public com.badlogic.gdx.scenes.scene2d.ui.e pointImage;
    boolean closed = true;
    /**
     * Float.MAX_VALUE lets the whole trail draw by default; step is the distance charged for each
     * dot.
     */
    public float progress = Float.MAX_VALUE, step = 0.1f;
    Vector2 scratch = new Vector2();


    public TrailActor() {
        super();
        pointImage = ActorBuilders.imageNamedIn(this, "base-generic>point")
                .attachTo(this)
                .setDebug(false).build();
    }


    /**
     * Requires whole x,y pairs in d_4. Example, closed square (0,0),(10,0),(10,10),(0,10):
     * starting at the last point gives 10+10+10+10 = 40; if open, the first pass measures the
     * first point against itself, giving 0+10+10+10 = 30.
     */
    public final float getLength() {
        float originX = this.r_2;
        float originY = this.s_2;
        float x0x = d_4[d_4.length - 2] + originX;
        float y0y = d_4[d_4.length - 1] + originY;
        // With only two points a closed start would count the single span twice, so it starts at
        // the first point as an open path does.
        if (!closed || d_4.length == 4) {
            x0x = d_4[0] + originX;
            y0y = d_4[1] + originY;
        }
        int i = 0;
        int MAX = Integer.MAX_VALUE;
        float s = 0f;
        while (i < d_4.length && MAX > 0) {
            final float x1x = d_4[i] + originX;
            final float y1y = d_4[i + 1] + originY;
            s += scratch.set(x0x, y0y).sub(x1x, y1y).len();

            x0x = x1x;
            y0y = y1y;

            i += 2;
            MAX--;
        }

        return s;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // At least two points are needed to form a span.
        if (d_4 != null && d_4.length >= 4) {
            super.a(batch, parentAlpha);

            float originX = this.r_2;
            float originY = this.s_2;
            pointImage.b(true);

            float remaining = progress;
            int i = 0;
            // finally sets pointImage.b back to false even on the early returns below.
            try {
                while (i < d_4.length - 2) {

                    remaining = drawSpan(batch, remaining, d_4[i] + originX, d_4[i + 1] + originY, d_4[i + 2] + originX, d_4[i + 2 + 1] + originY);
                    if (remaining <= 0)
                        return;

                    i += 2;
                }

                // closing span from the last point back to the first one
                if (closed && d_4.length > 4) {
                    remaining = drawSpan(batch, remaining, ArrayOps.lastX(d_4) + originX, ArrayOps.lastY(d_4) + originY, ArrayOps.firstX(d_4) + originX, ArrayOps.firstY(d_4) + originY);
                    if (remaining <= 0)
                        return;
                }

            } finally {
                pointImage.b(false);
            }
        }
    }

    private float drawSpan(com.badlogic.gdx.graphics.g2d.a batch, float remaining, float x0x, float y0y, float x1x, float y1y) {
        float s = scratch.set(x0x, y0y).sub(x1x, y1y).len();
        // Example: a span of length 1 with step 0.1 takes about ten passes, each drawing a dot and
        // charging 0.1; the end dot after the loop costs nothing.
        while (s > 0) {
            // Returning here skips the end dot, and the caller stops on the non-positive result.
            if (remaining <= 0)
                return remaining;

            CreateHelper.a(pointImage, scratch.x + x1x, scratch.y + y1y, CreateHelper.Align.CENTER);
            pointImage.a(batch, 1);
            scratch.setLength_2(s);

            s -= step;
            remaining -= step;
        }
        CreateHelper.a(pointImage, x1x, y1y, CreateHelper.Align.CENTER);
        pointImage.a(batch, 1);
        return remaining;
    }

    @Override
    public float getWeight() {
        return progress;
    }

    @Override public void setScale(float scale) {
        progress = scale;
    }

    @Override public void setImage(String imageName) {
        pointImage.b(imageName);
    }
}
