/*
 * Runs a short action chain on an answer panel and then tells its owning AnimatedSetupMiniGame
 * that setup is done. The chain passes true, then 1f, then false, then a Runnable. That Runnable
 * calls panel.a(false) and fires setupSetEvent followed by animationEndEvent, so listeners always
 * receive the two events in that order.
 */
package com.telrilin.projectx.api.minigames;

import com.telrilin.projectx.gen.overlay.AnswerPanel;

public final class SetupBlinkTask implements Runnable {
    final AnimatedSetupMiniGame owner;
    final AnswerPanel panel;

    public SetupBlinkTask(AnimatedSetupMiniGame owner, AnswerPanel panel) {
        this.owner = owner;
        this.panel = panel;
    }

    @Override
    public void run() {
        panel.a(true);
        panel.a(
                com.badlogic.gdx.scenes.scene2d.a.a.b(
                        com.badlogic.gdx.scenes.scene2d.a.b.a(true),
                        com.badlogic.gdx.scenes.scene2d.a.a.b(1f),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(false),
                        com.badlogic.gdx.scenes.scene2d.a.a.a(new Runnable() {
                            @Override
                            public void run() {
                                panel.a(false);
                                owner.fireNotice(AnimatedSetupMiniGame.setupSetEvent);
                                owner.fireNotice(AnimatedSetupMiniGame.animationEndEvent);
                            }
                        })
                )
        );
    }
}
