package com.telrilin.projectx.screen.popup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.screen.DialogPopup;

/**
 * Tells a banned player that the account is blocked. It cannot be closed; its button leaves the
 * game.
 */
public class BanPopup extends DialogPopup {

    public BanPopup() {
        super("base.popup.banned");
        setModal(true);
        setClosable(false);
        ignoresBack = true;
        addButtonListener("btn", new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public final void a(InputEvent event) {
                Gdx.app.g();
            }
        });
    }
}
