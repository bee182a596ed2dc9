/*
 * Maintenance popup built from "base.popup.maintance", whose "btn" element gets closeListener.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class MaintenancePopup2 extends DialogPopup {
	public MaintenancePopup2() {
		super("base.popup.maintance");
		a("btn", (com.badlogic.gdx.scenes.scene2d.h) closeListener);
	}
}
