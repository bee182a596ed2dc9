/*
 * Handles the player running out of resources. onNotice turns an EVENT_NO_RESOURCES notice into
 * the matching shop popup or message, and arms energyCheckPending on EVENT_HOG_FINISED. onOpen
 * consumes that flag on the next open of MissionScreen and offers OutOfEnergyPopup when energy is
 * low.
 */
package com.telrilin.projectx.screen.filter;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.api.screen.ScreenController;
import cm.common.gdx.api.screen.ScreenManager;
import cm.common.gdx.api.screen.ScreenManager.ScreenContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.notice.Notice;

import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.MessagePopupQueue;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.Resource;
import com.telrilin.projectx.protocol.common.cost.Resource2;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.screen.impl.MissionScreen;
import com.telrilin.projectx.screen.popup.NoStarsPopup;
import com.telrilin.projectx.screen.popup.OutOfEnergyPopup;
import com.telrilin.projectx.screen.popup.ShopBankPopup;

/** Shows no resources popups */
public final class ResourceFilter extends ScreenController {
	/**
	 * Armed by EVENT_HOG_FINISED. It is cleared by any open of MissionScreen, whether or not the
	 * energy check ran, so each armed flag gets one check.
	 */
	private boolean energyCheckPending;

	public ResourceFilter() {
		addNoticeTypes(PlayerApi.class, ItemHuntController.class);
	}

	@Override
	public final void onOpen(ScreenManager screenManager, ScreenContext context) {
		if (context.nextScreenType == MissionScreen.class) {
			if (energyCheckPending) {
				int energy = Resource.ENERGY.getAmount();
				// The threshold is 20: for example, 19 energy queues the popup and 20 does not.
				if (energy < 20) {
					AppCore.getService(PopupManager.class).showPopupOn(MissionScreen.class, OutOfEnergyPopup.class);
				}
			}
			energyCheckPending = false;
		}
	}

	@Override
	public final void onNotice(Notice notice) {
		super.onNotice(notice);
		if (notice.is("EVENT_NO_RESOURCES")) {
			Resource2 noResourcesParams = notice.getArg(0);
			ResourceType noResources = noResourcesParams.type;
			// The type checks are separate ifs on the same value. When the disable_shop property
			// is set, cash and energy fall back to a localized message and return early instead of
			// opening ShopBankPopup.
			if (noResources == ResourceType.CASH) {
				if (GdxProperties.getBoolean("disable_shop")) {
					AppCore.getService(MessagePopupQueue.class)
							.findType(Localization.getString("base", "m.resource.no-cash"));
					return;
				}
				ShopBankPopup.show(ShopBankPopup.ShopResource.CASH);
			}
			if (noResources == ResourceType.ENERGY) {
				if (GdxProperties.getBoolean("disable_shop")) {
					AppCore.getService(MessagePopupQueue.class)
							.findType(Localization.getString("base", "m.resource.no-energy"));
					return;
				}
				ShopBankPopup.show(ShopBankPopup.ShopResource.ENERGY);
			}
			// Stars have no shop or property fallback, so this branch always shows NoStarsPopup.
			if (noResources == ResourceType.STARS) {
				AppCore.getService(PopupManager.class).showPopup(NoStarsPopup.class);
			}
		} else if (notice.is("EVENT_HOG_FINISED")) {
			energyCheckPending = true;
		}
	}
}
