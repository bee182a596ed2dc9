package com.telrilin.projectx.screen.impl;

import cm.common.gdx.notice.Notice;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.particles.actor.ParticleGroup;

/**
 * The first item hunt, which SplashScreenRedirector opens for a tutorial hog context: the regular
 * hunt with the "base.hog.tutorial" hints on top. The first hint shows when the hunt starts and
 * goes when it is tapped or the first item is found; the second follows it, until the hunt ends.
 */
public class HogTutorialScreen extends HogScreen {
    static final String[] STEPS = {"step_1", "step_2"};
    static final float SHOW_TIME = 0.4f;

    private final ParticleGroup tutorial = loadScene("base.hog.tutorial").build();
    int step = -1;

    public HogTutorialScreen() {
        tutorial.a(Touchable.childrenOnly);
        tutorial.b(false);
        for (final String name : STEPS) {
            com.badlogic.gdx.scenes.scene2d.b hint = tutorial.findActor(name);
            if (hint != null) {
                hint.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
                    @Override
                    public void a(InputEvent event) {
                        nextStep();
                    }
                });
            }
        }
    }

    @Override
    public void onNotice(Notice notice) {
        super.onNotice(notice);
        if (notice.a("EVENT_HOG_START")) {
            step = -1;
            tutorial.b(true);
            tutorial.e(Integer.MAX_VALUE);
            nextStep();
        } else if (notice.a("EVENT_ITEM_FOUND") && step == 0) {
            nextStep();
        } else if (notice.a("EVENT_HOG_FINISED")) {
            step = STEPS.length;
            tutorial.b(false);
        }
    }

    /** Shows the next hint alone; after the last one the hints are gone. */
    final void nextStep() {
        step++;
        for (int i = 0; i < STEPS.length; i++) {
            com.badlogic.gdx.scenes.scene2d.b hint = tutorial.findActor(STEPS[i]);
            if (hint != null) {
                hint.j();
                hint.b(i == step);
                if (i == step) {
                    // fades in from transparent
                    hint.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.d(1f, SHOW_TIME, null)));
                }
            }
        }
        tutorial.b(step < STEPS.length);
    }
}
