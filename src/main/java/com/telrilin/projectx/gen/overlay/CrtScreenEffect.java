package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import com.bitfire.postprocessing.filters.Combine;
import com.bitfire.postprocessing.filters.CrtScreen;

public final class CrtScreenEffect extends BlurGroup {
    private float elapsed = 0;
    /** Tint layers over the board, off until a search phase turns one on. */
    public final Layer primaryLayer = new Layer(this), secondaryLayer = new Layer(this);
    public com.bitfire.postprocessing.a.b crtEffect = new com.bitfire.postprocessing.a.b(CrtScreen.RgbMode.ChromaticAberrations, CrtScreen.Effect.Scanlines.h | CrtScreen.Effect.Tint.h);

    public CrtScreenEffect() {
        addEffect(crtEffect);
        crtEffect.a(true);

        Combine c = crtEffect.d;
        c.a(0);
        c.b(1);
        c.c(0);
        c.d(1);
    }

    // advances the effect time with every frame
    @Override
    public final void a(float delta) {
        super.a(delta);
        // elapsed only grows: it adds each frame's delta from construction onward and is never
        // reset, and the total is passed to the effect every frame.
        elapsed += delta;
        crtEffect.c.a(elapsed);
    }

    /** A layer filling the effect: its image shows (in the image's colour) while the layer is on. */
    public static final class Layer extends com.badlogic.gdx.scenes.scene2d.c {
        public final com.badlogic.gdx.scenes.scene2d.ui.e image;

        Layer(com.badlogic.gdx.scenes.scene2d.c parent) {
            ActorBuilders.ofIn(parent, this).fillParent().build();
            image = ActorBuilders.ofIn(this, new com.badlogic.gdx.scenes.scene2d.ui.e()).fillParent().build();
            b(false);
        }

        public void a(boolean on) { b(on); }
    }
}
