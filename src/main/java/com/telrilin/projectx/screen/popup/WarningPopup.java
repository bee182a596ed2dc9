/*
 * Shows the dialog popup loaded from the "base.popup.warning" resource, adding no behavior.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class WarningPopup extends DialogPopup {
    public WarningPopup() {
        super("base.popup.warning");
    }
}
