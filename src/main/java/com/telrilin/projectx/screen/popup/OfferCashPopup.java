package com.telrilin.projectx.screen.popup;

import com.telrilin.projectx.screen.DialogPopup;

public class OfferCashPopup extends DialogPopup {

	public OfferCashPopup() {
		super("base.popup.offer_cash");
	}
}
