/*
 * Modal dialog for a lost session whose "btn" restarts the game through StartupFlow.startGame. A
 * second button, "btn2", runs the shared close listener and then calls Gdx.app.g(); on WebGL that
 * button is disabled and "btn" is laid out again instead.
 */
package com.telrilin.projectx.screen.popup;

import cm.common.gdx.GdxPlatform;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.StartupFlow;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * Shown when the session is lost.
 */
public class SessionLostPopup extends DialogPopup {

    public SessionLostPopup() {
        super("base.popup.session.lost");
        setModal(true);
        addListener("btn", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                StartupFlow.startGame();
            }
        });
        // On WebGL, btn2 is disabled and btn is repositioned by CreateHelper.a from its own
        // position values and those of content.
        if (GdxPlatform.isWebGL()) {
            disable("btn2");
            com.badlogic.gdx.scenes.scene2d.b btn = findActor("btn");
            CreateHelper.a(0.0F, btn.s_2 + btn.u_2 / 2.0F, 0.0F, content.t, new com.badlogic.gdx.scenes.scene2d.b[]{btn});
        }
        // closeListener is registered on btn2 before the listener that calls Gdx.app.g().
        addListener("btn2", closeListener);
        addListener("btn2", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                Gdx.app.g();
            }
        });
    }

}
