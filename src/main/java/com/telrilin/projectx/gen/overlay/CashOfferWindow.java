/*
 * Window for a bank offer that sells in-game cash. Both buy buttons send the item to
 * paymentApi.purchase. refresh fills the badges, prices, image and a description of the cash
 * amount, and adds a second line when the offer carries bonus cash.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerResources;

public class CashOfferWindow extends BankItemWindow {
	@Override public final void setup() {
		super.setup();
		addListenerByPath("btn_buy_cash", "btn_buy_real", new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				paymentApi.purchase(model);
			}
		});
	}

	@Override public final void refresh() {
		super.refresh();
		setGroupVisible("popular", model.mostPopular);
		setGroupVisible("best", model.bestValue);
		// The discount badge is visible only when fieldSet[5] is set and the percent is positive;
		// its text is still written while the badge is hidden.
		setGroupVisible("discount", model.fieldSet[5] && model.discountPercent > 0);
		setPathValue("discount", "value", Localization.format("base", "x.bank.link.actors.discount", model.discountPercent));
		setImage("image", PaymentApi.getImage(model));
		setPathValue("btn_buy_cash", "value", PaymentApi.getCashPrice(model));
		setPathValue("btn_buy_real", "value", paymentApi.getPriceText(model));
		layoutButton("btn_buy_cash", findChild("btn_buy_cash", "value"));
		layoutButton("btn_buy_real", findChild("btn_buy_real", "value"));

		int cash = PlayerResources.getTotalCurrency(model.goods);
		int bonus = PlayerResources.getTotalCurrency(model.bonusGoods);
		// The shown total includes the bonus: 1000 cash with 200 bonus displays the formatted
		// 1200, while the description below lists 1000 and 200 separately.
		setPathValue("data", "value", Localization.formatNumber(cash + bonus));

		String description = Localization.format("base", "m.pp.bank.x-cash", Localization.formatNumber(cash));
		if (bonus > 0) {
			description += '\n' + Localization.format("base", "m.pp.bank.free-x-cash", Localization.formatNumber(bonus));
		}
		setText("item_descr", description);
	}
}
