package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class OfferCustomizationPopup extends DialogPopup {

	public OfferCustomizationPopup() {
		super("base.popup.offer_customization");
	}
}
