/*
 * Looks up the "blink" child once in setup, then each time s runs restarts an effect on it: a
 * sequence of two steps, to 1 and then to 0, each with 0.3 as its second argument, repeated when
 * looping is true and played once otherwise.
 */
package com.telrilin.projectx.gen.overlay;

public final class BlinkView extends NamedGroup<Object> {
    com.badlogic.gdx.scenes.scene2d.ui.e blinkImage;
    /** Blinks on and on; otherwise once. */
    boolean looping;

    public BlinkView() {
        this.looping = true;
    }

    @Override
    public void setup() {
        super.setup();
        blinkImage = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("blink");
        blinkImage.b(false);
    }

    @Override
    protected void s() {
        super.s();
        startBlink();
    }

    /** Fades the "blink" image in and out again, from hidden. */
    private void startBlink() {
        // s can run before setup has found the child; then nothing starts.
        if (blinkImage == null) return;
        blinkImage.j();
        blinkImage.A.a = 0;
        blinkImage.b(true);
        com.badlogic.gdx.scenes.scene2d.a_2 blink = com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.3f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.3f, null));
        blinkImage.a(looping ? com.badlogic.gdx.scenes.scene2d.a.b.a(-1, blink) : blink);
    }
}
