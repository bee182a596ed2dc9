/*
 * A dialog popup with no behaviour of its own, created from the base.popup.comingsoon key.
 */
package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class ComingSoonPopup extends DialogPopup {
	public ComingSoonPopup() {
		super("base.popup.comingsoon");
	}
}
