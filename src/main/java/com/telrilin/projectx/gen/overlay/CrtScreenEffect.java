package com.telrilin.projectx.gen.overlay;

import com.bitfire.postprocessing.filters.Combine;
import com.bitfire.postprocessing.filters.CrtScreen;

public final class CrtScreenEffect extends BlurGroup {
    private float elapsed = 0;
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
}
