/*
 * A dialog popup with no behaviour of its own, created from the base.popup.no_stars key.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class NoStarsPopup extends DialogPopup {
	public NoStarsPopup() {
		super("base.popup.no_stars");
	}
}
