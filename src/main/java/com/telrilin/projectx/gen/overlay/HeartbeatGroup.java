/*
 * Keeps a strip of gradient-shaded image items that moves every frame and refills from frames
 * picked by progress, a value from 0 to 1 that changes in quarter steps. a(float) fills the strip
 * on first use, appends an item once the last one's q() drops below t plus itemGap, moves the
 * first item to recycledItems once its q() is below 0, shifts all items by a negative amount that
 * grows with progress, and writes each item's start and end fractions to its "alphaStartEnd"
 * uniform. setScale, next and previous change progress by inserting marker items, getWeight
 * reports progress, and close and dispose step back and forward.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Tagged;
import cm.common.gdx.builder.Weighted;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.MathUtils;
import cm.common.util.Resource2;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.graphics.g2d.n;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;

import java.util.ArrayList;

public final class HeartbeatGroup extends NamedGroup<java.lang.Object> implements Weighted, ScaleSetter, Tagged, Resource2 {

    /**
     * Example: 160 at scale 2; after a marker this becomes the gap, positive when raising progress
     * and negative when lowering it.
     */
    public static final int ITEM_SIZE = (int) (80 * ScreenSize.scale);

    d container = ActorBuilders.ofIn(this, new d()).position(0, 0).touchable(false).fillParent().done();
    ArrayList<e> items = new ArrayList<>();
    ArrayList<e> recycledItems = new ArrayList<>();
    float spacing = 160;
    String[] frameNames = ArrayOps.asArray(new String[]{
            "base-main>heartbeat0",
            "base-main>heartbeat1",
            "base-main>heartbeat2",
            "base-main>heartbeat3"
    });
    /**
     * Reversed copy, so when forward is false index 0 picks heartbeat3 and index 3 picks
     * heartbeat0.
     */
    String[] alternateFrameNames = ArrayOps.reverse(ArrayOps.copy(frameNames));
    int pendingGap = 0;
    /**
     * Passed negated as the offset between neighbours, and also used as lookahead in a(float) when
     * deciding to append.
     */
    float itemGap = 33 * ScreenSize.scaleX;
    private float progress = 0.5f;
    public boolean forward = true;

    private float startY;

    @Override
    protected void s() {
        super.s();
        x();
    }

    @Override
    public void b(float x, float y, float width, float height) {
        super.b(x, y, width, height);
        for (e item : items) {
            item.b(x, y, width, height);
        }
    }

    private void fillItems() {
        // Clears items, sets the first item's y from startY, then on each pass shifts all items by
        // the first item's -t and appends another, stopping once the first item's r_2 is 0 or
        // less.
        startY = this.u_2 / 2 + 20 * ScreenSize.scale;
        m.b(items);
        e first = obtainItem(nextFrameName(), null);
        items.add(first);
        first.c(t);
        first.d(startY - first.u_2 / 2);
        while (first.r_2 > 0) {
            CreateHelper.a(-first.t, items);
            items.add(obtainItem(nextFrameName(), ArrayOps.last(items)));
        }
    }

    @Override
    public void a(float v) {
        if (ArrayOps.isEmpty(items)) {
            fillItems();
        }
        e last = ArrayOps.last(items);
        if (last != null) {
            if (last.q() < t + itemGap) {
                items.add(obtainItem(nextFrameName(), last));
                pendingGap = 0;
            }
            if (ArrayOps.first(items).q() < 0) {
                recycledItems.add(items.remove(0));
            }
            // mapRange turns progress (or 1 − progress when forward is false) from 0..1 into
            // 0..spacing·0.4 = 0..64 and adds spacing; at progress 0.5 going forward that is (32 +
            // 160)·v·scaleX, so 192·v at scaleX 1.
            CreateHelper.a(-((MathUtils.mapRange(forward ? progress : 1 - progress, 0, 1, 0, spacing * 0.1f * 4) + spacing) * v * ScreenSize.scaleX), items);
        }
        for (e item : items) {
            // Maps r_2 and q() from 0..t/2 onto 0..1; e.g. with t 800, an r_2 of 100 gives 0.25.
            final float start = MathUtils.mapRange(item.r_2, 0, t * 0.5f, 0.0f, 1.0f);
            final float end = MathUtils.mapRange(item.q(), 0, t * 0.5f, 0.0f, 1.0f);
            item.c("alphaStartEnd").a(start, end);
        }
        super.a(v);
    }

    private String nextFrameName() {
        // The index is progress·4 truncated: 0.5 gives 2, 0.75 gives 3, and 1.0 gives 4, past the
        // end, where the last frame is used.
        return ArrayOps.getOrLast(forward ? frameNames : alternateFrameNames, (int) (progress * 4), ArrayOps.lastElement(forward ? frameNames : alternateFrameNames));
    }

    private e obtainItem(String frame, e prev) {
        e res;
        // Shader and the two uniforms are set only on new items; recycled ones keep those settings
        // and take just the new frame and the steps below.
        if (recycledItems.isEmpty()) {
            res = new e();
            res.a(ShaderManager.d_3);
            res.b_4 = ShaderManager.Shaders.GradientAlphaShader.l;
            res.c_6 = new n[]{new n("posU_U2", 0, 1), new n("alphaStartEnd", 0, 1)};
        } else {
            res = recycledItems.remove(0);
        }
        res.b(frame);
        m.a((com.badlogic.gdx.scenes.scene2d.ui.a) this, (com.badlogic.gdx.scenes.scene2d.b) res);

        if (prev != null) {
            // The pending gap is used up here, so only the item right after a marker gets the
            // extra offset.
            CreateHelper.a(res, prev, CreateHelper.Align.OUTSIDE_CENTER_RIGHT, -itemGap, pendingGap);
            pendingGap = 0;
        }
        res.a(A);
        return res;
    }

    private void addItem(String frame, int gap) {
        items.add(obtainItem(frame, ArrayOps.last(items)));
        pendingGap = gap;
    }

    @Override
    public void next() {
        setScale(progress + 0.25f);
    }

    @Override
    public void previous() {
        setScale(progress - 0.25f);
    }

    @Override
    public void setScale(float f) {
        f = MathUtils.clampFloatBetween(f, 0, 1);
        // Quarter steps to the clamped target, truncated toward zero: 0.5 to 1.0 gives 2, 0.5 to
        // 0.25 gives −1, but 0.5 to 0.3 gives 0 since −0.8 truncates.
        int numTimes = (int) (-((progress - f) * 4));
        if (ArrayOps.isEmpty(items)) {
            fillItems();
        }
        // Each step appends heartbeat5 with −ITEM_SIZE when lowering or heartbeat4 with ITEM_SIZE
        // when raising, and moves progress by 0.25.
        for (int i = 0; i < Math.abs(numTimes); i++) {
            if (numTimes < 0) {
                addItem("base-main>heartbeat5", -ITEM_SIZE);
                progress -= 0.25f;
            }
            if (numTimes > 0) {
                addItem("base-main>heartbeat4", ITEM_SIZE);
                progress += 0.25f;
            }
        }
    }

    @Override
    public float getWeight() {
        return progress;
    }

    /** Scrolling back (Resource2's close, as utils.e's scroll listener calls it) steps back; forward steps on. */
    @Override
    public void close() { previous(); }

    @Override
    public void dispose() { next(); }
}
