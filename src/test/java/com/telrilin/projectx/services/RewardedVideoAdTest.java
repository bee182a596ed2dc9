package com.telrilin.projectx.services;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cm.common.gdx.api.common.ObjectRegistry;
import cm.common.gdx.app.AppCore;

import cm.common.serial.Persisters;

import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.api.ChapterServices;
import com.telrilin.projectx.api.config.ConfigApi;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.model.player.PlayerApi;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad network never has a video: the mail offer's watch button shows none, whatever the cooldowns say. */
@RunWith(RobolectricTestRunner.class)
public class RewardedVideoAdTest {
	@After public void release() { ChapterServices.releaseSaves(); }

	@Test public void withNoAdLoadedNoVideoIsOfferedAndALoadedOneWaitsForTheFirstLaunchGrace() {
		ObjectRegistry registry = ChapterServices.savesIn(new HashMap<>()); // nothing saved yet
		AppCore.putService(ConfigApi.class, new ConfigApi());
		PaymentApi payment = new PaymentApi();
		payment.setup();
		AppCore.putService(PaymentApi.class, payment);
		PlayerApi player = new PlayerApi();
		player.playerStore = registry.attach(Persisters.wrap(PlayerApi.createPlayerStore()));
		AppCore.putService(PlayerApi.class, player);

		RewardedVideoAd ad = new RewardedVideoAd(Robolectric.buildActivity(Activity.class).setup().get());
		AppCore.putService(CooldownPolicy.class, ad);
		ad.create();
		ad.setup();
		ad.setupDone(); // the network answers that it has nothing
		ad.prefs.put("KEY_FIRST_LAUNCH", System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L);
		assertEquals(false, ad.isVideoAvailable());
		ad.showVideo();

		ad.onRVInitSuccess(null);
		assertEquals(true, ad.isVideoAvailable());
		ad.prefs.put("KEY_LAST_REWARDED_TIME", System.currentTimeMillis());
		ad.prefs.put("KEY_REWARDED_PER_DAY", 1);
		assertEquals(false, ad.isVideoAvailable()); // three minutes after the first reward of the day
		ad.prefs.put("KEY_FIRST_LAUNCH", System.currentTimeMillis());
		ad.prefs.put("KEY_REWARDED_PER_DAY", 0);
		assertEquals(false, ad.isVideoAvailable()); // two days after the first launch
		ad.onRVNoMoreOffers();
		ad.prefs.put("KEY_FIRST_LAUNCH", System.currentTimeMillis() - 3 * 24 * 60 * 60 * 1000L);
		assertEquals(false, ad.isVideoAvailable());
	}
}
