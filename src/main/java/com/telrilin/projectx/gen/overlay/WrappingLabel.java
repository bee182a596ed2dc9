package com.telrilin.projectx.gen.overlay;

public class WrappingLabel extends com.badlogic.gdx.scenes.scene2d.ui.f {

    // drops trailing words while the text is too wide; wraps the full text if no word break is left
    @Override
    public final void a(CharSequence text) {
        d(false);
        super.a(text);
        if (t >= x()) return;

        String s = text.toString();
        int lastPos = text.length();
        do {
            // Each pass searches from just before the last cut, so it drops one more word: "a b c"
            // tries "a b", then "a". A space at index 0 counts as no break.
            lastPos--;
            lastPos = s.lastIndexOf(' ', lastPos);
            if (lastPos <= 0) {
                d(true);
                super.a(text);
                return;
            }
            super.a(s.substring(0, lastPos));
        } while (t < x());
    }

}
