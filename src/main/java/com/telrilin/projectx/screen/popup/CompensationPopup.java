/*
 * Shows the compensation popup as a modal dialog whose close actor uses the inherited close
 * listener.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class CompensationPopup extends DialogPopup {
    public CompensationPopup() {
        super("base.popup.compensation");
        setListener("close", (com.badlogic.gdx.scenes.scene2d.h) closeListener);
        setModal(true);
    }
}
