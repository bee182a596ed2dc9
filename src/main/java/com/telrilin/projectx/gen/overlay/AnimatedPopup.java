/*
 * Shows a HogItem's image inside the group, shrunk to fit and optionally mirrored, with a
 * LabelGlow linked to it; run() starts timed action sequences on the glow and on the image.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.builder.ActorBuilders;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.scene.widgets.GlowFadeAction;
import com.telrilin.projectx.scene.widgets.LabelGlow;
import com.telrilin.projectx.hog.HogItem;

public final class AnimatedPopup extends NamedGroup implements Runnable {
    com.badlogic.gdx.scenes.scene2d.ui.e content = ActorBuilders.emptyImage(this).build();
    private LabelGlow effectGroup = new LabelGlow();
    boolean mirrored = false;

    @Override
    public final void a(Object arg) {
        HogItem hogItem = (HogItem) arg;
        super.a(hogItem);
        // A null item still reaches content.b, but the scaling, placing and linking below are
        // skipped.
        content.b(hogItem == null ? null : hogItem.image);
        if (hogItem != null) {
            // The scale is the smaller of the two ratios between the group's and the image's t and
            // u_2, capped at 1, so an image is shrunk but never enlarged. A group t of 200 over an
            // image t of 400 gives 0.5, unless the u_2 ratio is smaller.
            float mayScale = Math.min(1f, Math.min(t / content.t, u_2 / content.u_2));
            // mirrored negates only the first scale argument; run() negates its 0.1 argument in
            // the same way, so the two stay consistent.
            content.e(mirrored ? -mayScale : mayScale, mayScale);
            com.badlogic.gdx.scenes.scene2d.m.d(content);
            content.a((t - content.t) / 2f, (u_2 - content.u_2) / 2f);
            effectGroup.link(content);
        }
    }


    public AnimatedPopup() {
        effectGroup.enabled = true;
        effectGroup.setScale(1f);
        ColorUtils.applyColor(effectGroup, 0xcbcbcbff);
        a(Touchable.disabled);
        j();
    }

    @Override
    public final void j() {
        super.j();
        com.badlogic.gdx.scenes.scene2d.m.c(0f, new com.badlogic.gdx.scenes.scene2d.b[]{effectGroup, content});
        com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[]{effectGroup, content});
    }

    @Override
    public final void run() {
        effectGroup.h(1f);
        effectGroup.setScale(2f);
        effectGroup.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
            com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null),
            GlowFadeAction.create(1f, 1f),
            com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 1f, null)));
        content.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
            com.badlogic.gdx.scenes.scene2d.a.b.b(2f),
            com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 1f, null),
            com.badlogic.gdx.scenes.scene2d.a.b.e(mirrored ? -0.1f : 0.1f, 0.1f, 0.7f, com.badlogic.gdx.math.d.J)
        ));
    }
}
