/*
 * Draws a path as a row of point images instead of lines, reusing PathActor's sampling. Its
 * a(batch, parentAlpha) stores the batch in a field, because drawLine has no batch parameter, and
 * runs drawSegments itself, skipping the renderer and super.a. Each sample at t0 is shifted by
 * offset and drawn only inside fixed bounds, and a whole segment is skipped unless five samples
 * pass the same test.
 */
package com.telrilin.projectx.api.minigames.scope.path;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.util.MathUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;

public final class PointActor extends PathActor implements ImageSetter {
    com.badlogic.gdx.scenes.scene2d.ui.e pointImage;
    Vector2 offset;
    private int drawCount;
    protected com.badlogic.gdx.graphics.g2d.a batch;

    public PointActor() {
        super();
        ActorBuilders.ActorBuilder builder = ActorBuilders.imageNamedIn(this, "base-generic>point");
        builder.enabled = true;
        pointImage = (com.badlogic.gdx.scenes.scene2d.ui.e) builder.attachTo(this)
                .setDebug(false).build();
        offset = new Vector2();
    }


    @Override public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        // Must be set before drawSegments runs, since drawLine draws into this field.
        this.batch = batch;
        if (segments != null) {
            pointImage.b(true);
            drawSegments();
            pointImage.b(false);
        }
    }

    @Override protected void r() {
        super.r();
        a((com.badlogic.gdx.scenes.scene2d.b) null, offset.setZero_2());
    }

    /**
     * t1 is ignored, so a segment's sample at t = 1 is never drawn; with max 39 the last dot sits
     * at t = 38/39.
     */
    @Override protected void drawLine(g<Vector2> segment, float t0, float t1) {
        Vector2 p0 = segment.a(scratchStart, t0);
        float x0 = p0.x + offset.x;
        float y0 = p0.y + offset.y;
        // only points inside the 2560x1536 area are drawn
        if (MathUtils.isInRangeFloat(x0, 0, 2560.0f) && MathUtils.isInRangeFloat(y0, 0, 1536.0f)) {
            CreateHelper.a(pointImage, x0, y0, CreateHelper.Align.CENTER);
            pointImage.a(batch, 1);
            drawCount++;
        }
    }

    private boolean isPointInBounds(g<Vector2> segment, float x) {
        Vector2 p = segment.a(scratchStart, x).add(offset);
        return MathUtils.isInRangeFloat(p.x, 0, 2560.0f) && MathUtils.isInRangeFloat(p.y, 0, 1536.0f);
    }

    /**
     * Tests t = 0, 1, 0.5, 0.25 and 0.75 in that order, and && stops at the first sample outside
     * the bounds.
     */
    @Override protected boolean isSegmentValid(g<Vector2> segment) {
        return isPointInBounds(segment, 0)
                && isPointInBounds(segment, 1)
                && isPointInBounds(segment, 0.5f)
                && isPointInBounds(segment, 0.25f)
                && isPointInBounds(segment, 0.75f);
    }

    @Override public void setImage(String imageName) {
        pointImage.b(imageName);
    }
}
