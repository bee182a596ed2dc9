/*
 * IntroScreen posts this task to start typing. It puts the text on the intro label and sizes the
 * label from its layout. It then obtains a TypewriterTextAction at speed 40, whose finish triggers
 * the screen's fadeOutAction, and attaches that action to the label.
 */
package com.telrilin.projectx.screen.impl;

import com.telrilin.projectx.screen.components.TypewriterTextAction;

final class IntroTextTask implements Runnable {
    final IntroScreen screen;

    private final String introText;

    IntroTextTask(IntroScreen introScreen,
            String str) {
        this.screen = introScreen;
        introText = str;
    }

    @Override
    public void run() {
        this.screen.introLabel.c(introText);
        this.screen.introLabel.j();
        this.screen.introLabel.a(false);
        com.badlogic.gdx.graphics.g2d.e layout = this.screen.introLabel.v();
        this.screen.introLabel.c(layout.b_3, layout.c);
        // The screen's tap handler stops ignoring taps only once this assignment has run.
        this.screen.typewriter = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterTextAction.class);
        this.screen.typewriter.b(this.screen.introLabel);
        this.screen.typewriter.speed = 40.0f;
        this.screen.typewriter.setText(introText);
        this.screen.typewriter.onFinish = this.screen.fadeOutAction;
        this.screen.introLabel.a(this.screen.typewriter);
    }
}
