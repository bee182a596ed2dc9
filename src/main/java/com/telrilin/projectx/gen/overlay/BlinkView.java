package com.telrilin.projectx.gen.overlay;

public final class BlinkView extends NamedGroup<Object> {
    com.badlogic.gdx.scenes.scene2d.ui.e blinkImage;

    /**
     * looping is set before setup or layout run.
     */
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
    protected void layout() {
        super.layout();
        // Every layout pass calls startBlink again.
        startBlink();
    }
}
