/*
 * Energy window with a countdown to the next energy restore and an ask button. The window
 * registers itself as the timer's onFinish and also runs once during setup. run either refreshes
 * the countdown or hands the window to onRestoreFinished.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.util.Callbacks;
import com.telrilin.projectx.SocialInfoClickListener;
import com.telrilin.projectx.api.social.SocialInfoPopupParameter;
import com.telrilin.projectx.model.player.PlayerApi;
import com.telrilin.projectx.model.player.PlayerResources;
import com.telrilin.projectx.model.player.Resource;

public class EnergyRestoreWindow extends BankItemWindow implements Runnable {
	public Callbacks.Consumer<com.badlogic.gdx.scenes.scene2d.b> onRestoreFinished;

	@Override public final void setup() {
		super.setup();
		addListenerByPath("ask", (com.badlogic.gdx.scenes.scene2d.h) new SocialInfoClickListener(SocialInfoPopupParameter.ASK_ENERGY));

		CountdownTimerView timer = (CountdownTimerView) findActor("restore_timer");
		timer.onFinish = this;
		run();
	}

	@Override public final void refresh() {
		super.refresh();
		// Passes the milliseconds from now to the restore time; the value is negative once that
		// time has passed.
		c("restore_timer", Long.valueOf(AppCore.getService(PlayerApi.class).getEnergyRestoreTime() - System.currentTimeMillis()));
	}

	@Override public void run() {
		if (PlayerResources.MAX_ENERGY > Resource.ENERGY.getCode()) {
			refresh();
		} else {
			if (onRestoreFinished != null) onRestoreFinished.accept(this);
		}
	}
}
