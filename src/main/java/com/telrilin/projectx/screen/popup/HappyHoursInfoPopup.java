/*
 * Plain dialog built from the base.popup.happy_hours_info layout, with its dismissable flag
 * switched on.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class HappyHoursInfoPopup extends DialogPopup {

    public HappyHoursInfoPopup() {
        super("base.popup.happy_hours_info");
        dismissable = true;
    }
}
