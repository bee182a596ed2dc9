package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class MaintenancePopup extends DialogPopup {

    public MaintenancePopup() {
        // The layout key is spelled "maintance" and must match that spelling exactly.
        super("base.popup.maintance");
    }
}
