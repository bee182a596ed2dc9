package com.telrilin.projectx.screen.popup;

import cm.common.gdx.app.AppCore;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * Shown when the game progress has been updated.
 */
public class GameProgressUpdatedPopup extends DialogPopup {

    public GameProgressUpdatedPopup() {
        super("base.popup.game.progress.updated");
        com.badlogic.gdx.scenes.scene2d.b btn = findActor("btn");
        // The close listener is added first. The restart is then scheduled with a 500 delay
        // instead of running inline, so closing proceeds before StartupFlow.startGame.
        btn.a(closeListener);
        btn.a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                AppCore.schedule(new com.badlogic.gdx.utils.am.a() {
                    @Override
                    public final void run() {
                        StartupFlow.startGame();
                    }
                }, 500L);
            }
        });
    }

}
