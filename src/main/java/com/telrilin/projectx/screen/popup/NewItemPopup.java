package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class NewItemPopup extends DialogPopup {

	public NewItemPopup() {
		super("base.popup.new_item");
	}
}
