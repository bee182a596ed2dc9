/*
 * Shows a chapter item image for a DialogScreen and animates it in step with that panel. accept is
 * the entry point: a new image key gets a staggered entrance, the same key only eases to the
 * panel's current height, and null empties the item. setData shows an image without animation,
 * push forwards to accept, supply returns the current key and provide returns the dialog given to
 * set.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.graphics.Color;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Audio;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ImageSetter.ImageSetters;
import cm.common.util.array.IndexListener;
import cm.common.util.functional.Handle;
import cm.common.util.functional.Slot;

/**
 * Image shown above the dialog panel. Its height comes from dialog.dialogHeight, so set must
 * be called before accept.
 */
public final class DialogImageItem extends NamedGroup implements IndexListener, Slot, Handle<DialogScreen> {
    private DialogScreen dialog;
    /**
     * Position given by setIndex; each step adds 0.35 to the entrance delay, so index 2 starts
     * after 0.7.
     */
    private int sequenceIndex;

    @Override
    public final void setData(Object item) {
        showItemImage((String) item);
    }

    @Override
    public final void accept(Object item) {
        String imageItem = (String) item;
        // null is clearEach's reset (a line without keywords): the item is emptied and hidden
        if (imageItem == null) { link(null); return; }
        b(true);

        String prevItem = (String) getKey();
        // The key is compared before showItemImage replaces it, so a repeated key skips the
        // entrance and only moves the item.
        if (!imageItem.equals(prevItem)) {
            // new image
            showItemImage(imageItem);
            A.a = 1f;
            h(0.0f);
            d(dialog.dialogHeight + com.badlogic.gdx.scenes.scene2d.m.d(65));

            com.badlogic.gdx.scenes.scene2d.a.ad seq = com.badlogic.gdx.scenes.scene2d.a.b.a(com.badlogic.gdx.scenes.scene2d.a.ad.class);
            // Three steps for i of 1, 2 and 3, built from 0.125*i*π (π/8, π/4, 3π/8); odd steps
            // start from +degree and the even one from -degree, each lasting twice interval,
            // alongside a BLACK then WHITE colour step of interval each.
            for (int i = 1; i < 4; i++) {
                float degree = com.badlogic.gdx.math.f.a(0.125f * i * 3.1415927f);
                float interval = 0.095f * degree;
                seq.a(com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.d(i % 2 == 0 ? -degree : degree,
                        degree, interval * 2f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.a(Color.BLACK, interval,
                                com.badlogic.gdx.math.d.w),
                                com.badlogic.gdx.scenes.scene2d.a.b.a(Color.WHITE, interval, com.badlogic.gdx.math.d.x))));
            }
            a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(sequenceIndex * 0.35f),
                    com.badlogic.gdx.scenes.scene2d.a.a.a(Audio.BaseSounds.image_appear), seq));
        } else {
            // animate change y
            a(com.badlogic.gdx.scenes.scene2d.a.b.b(0f, dialog.dialogHeight + com.badlogic.gdx.scenes.scene2d.m.d(65) - s_2,
                    0.4f, com.badlogic.gdx.math.d.x));
        }
    }

    @Override
    public final void set(Object item) {
        dialog = (DialogScreen) item;
    }

    @Override
    public final Object provide() {
        return dialog;
    }

    @Override
    public final Object supply() {
        return (String) getKey();
    }

    private void showItemImage(String image) {
        // The key is stored even for null, and accept and supply read it back through getKey.
        super.setData(image);
        if (image != null) {
            com.badlogic.gdx.scenes.scene2d.b imageActor = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("image");
            ImageSetters.applyImage(AppCore.getService(ChapterApi2.class).getItemPath(image), imageActor);
            d(imageActor.r_2 + imageActor.t / 2f, imageActor.s_2);
        }
        b(image != null);
    }

    @Override
    public final void push(Object item) { accept(item); }

    @Override
    public final void setIndex(int idx) {
        this.sequenceIndex = idx;
    }
}
