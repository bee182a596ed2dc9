/*
 * Window for an energy offer that can be bought or, once the player holds the items, used. refresh
 * counts the held copies of the offered consumables and shows either the use button or the two buy
 * buttons. The use button reports the energy icon to onEnergyUsed, marks the energy tutorial as
 * shown and adds each offered consumable to the inventory as many times as its quantity.
 * totalEnergyCost sums the energy of all offered items for the data label and the default
 * description.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Callbacks;
import cm.common.gdx.app.AppCore;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.protocol.consumable.ConsumableItem;
import com.telrilin.projectx.model.player.PlayerResources;

import java.util.HashMap;
import java.util.Map;

public class EnergyOfferWindow extends BankItemWindow {
	/**
	 * Called from the use button with the energy_icon actor; when it is null, only the callback is
	 * skipped.
	 */
	public Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b> onEnergyUsed;

	@Override public final void setup() {
		super.setup();
		addListenerByPath("btn_buy_cash", "btn_buy_real", new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				paymentApi.purchase(model);
			}
		});
		addListenerByPath("btn_use", (com.badlogic.gdx.scenes.scene2d.h) new com.badlogic.gdx.scenes.scene2d.utils.e() {
			@Override public final void a(InputEvent event) {
				if (onEnergyUsed != null) {
					onEnergyUsed.accept(findActor("energy_icon"));
				}
				AppCore.getService(PlayerApi.class).setTutorialShown(PlayerApi.TutorialType.ENERGY, true);
				HashMap<String, Long> items = model.items;
				for (String id : items.keySet()) {
					ConsumableItem item = configApi.getConsumable(id);
					// Quantities are Long, so an item listed with 3 is added three times, with one
					// add call each.
					for (int i = 0; i < items.get(id); i++) {
						inventoryApi.add(item);
					}
				}
			}
		});
	}

	@Override public final void refresh() {
		super.refresh();
		setGroupVisible("popular", model.mostPopular);
		setGroupVisible("best", model.bestValue);
		setGroupVisible("discount", model.fieldSet[5] && model.discountPercent > 0);
		setPathValue("discount", "value", Localization.format("base", "x.bank.link.actors.discount", model.discountPercent));
		setImage("image", PaymentApi.getImage(model));
		setPathValue("btn_buy_cash", "value", PaymentApi.getCashPrice(model));
		setPathValue("btn_buy_real", "value", paymentApi.getPriceText(model));
		layoutButton("btn_buy_cash", findChild("btn_buy_cash", "value"));
		layoutButton("btn_buy_real", findChild("btn_buy_real", "value"));

		HashMap<String, Long> items = model.items;
		int avaible = 0;
		for (String consumableItemName : items.keySet()) {
			ConsumableItem item = configApi.getConsumable(consumableItemName);
			// The inventory count is added once per unit of quantity: quantity 2 with 5 held adds
			// 10.
			for (int i = 0; i < items.get(consumableItemName); i++) {
				avaible += inventoryApi.getCount(item.id);
			}
		}
		setChildrenVisible(false, new String[]{"btn_use"});
		setChildrenVisible(true, new String[]{"btn_buy_cash", "btn_buy_real"});
		// The buy buttons are the default; the use button replaces them only when the offer is
		// usable and the summed count is positive.
		if (model.usable && avaible > 0) {
			setChildrenVisible(true, new String[]{"btn_use"});
			setChildrenVisible(false, new String[]{"btn_buy_cash", "btn_buy_real"});
		}
		MultiplierBadge counter = (MultiplierBadge) findActor("counter");
		counter.setEnabled(model.usable);
		if (model.usable) {
			counter.setValue(avaible);
		}

		int cost = totalEnergyCost();
		setPathValue("data", "value", Integer.valueOf(cost));
		if (model.isSetDescriptionLocKey()) {
			setLocalizedText("item_descr", model.descriptionLocKey);
		} else {
			setText("item_descr", Localization.format("base", "m.pp.bank.x-energy", Localization.formatNumber(cost)));
		}
	}

	public final int totalEnergyCost() {
		int totalEnergy = 0;
		for (Map.Entry<String, Long> entry : model.items.entrySet()) {
			String consumable = entry.getKey();
			long energy = PlayerResources.getEnergyAmount(configApi.getConsumable(consumable).goods);
			// Each entry adds its quantity times the energy of its consumable's goods, so 3 items
			// of 10 energy give 30.
			totalEnergy += entry.getValue() * energy;
		}
		return totalEnergy;
	}

	/**
	 * Returns the same value as totalEnergyCost.
	 */
	public final int getEnergyAmount() { return totalEnergyCost(); }
}
