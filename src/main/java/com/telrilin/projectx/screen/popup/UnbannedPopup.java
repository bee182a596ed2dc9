/*
 * Builds a dialog from the base.popup.unbanned layout and adds no behaviour of its own.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class UnbannedPopup extends DialogPopup {

    public UnbannedPopup() {
        super("base.popup.unbanned");
    }

}
