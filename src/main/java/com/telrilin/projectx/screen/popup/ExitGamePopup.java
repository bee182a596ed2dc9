/*
 * Confirmation dialog built from the "base.popup.exit_game" layout; the only extra wiring is a
 * listener on the "btn_yes" actor, which calls Gdx.app.g().
 */
package com.telrilin.projectx.screen.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.screen.DialogPopup;

public class ExitGamePopup extends DialogPopup {

    public ExitGamePopup() {
        super("base.popup.exit_game");

        findActor("btn_yes").a(new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                Gdx.app.g();
            }
        });
    }
}
