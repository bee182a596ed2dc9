package com.telrilin.projectx.services;

import android.app.Activity;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.NoopAppListener;

import com.tune.Tune;

/**
 * Reports each session to Tune when the game resumes. The advertiser id and conversion key are
 * the "tuneAdvertiserId" and "tuneConversionKey" properties (manifest meta-data).
 */
public final class TuneTracker extends NoopAppListener {
	private final Activity activity;
	private final Tune tune;

	public TuneTracker(Activity activity) {
		this.activity = activity;
		tune = Tune.init(activity.getApplicationContext(), AppCore.getProperty("tuneAdvertiserId"), AppCore.getProperty("tuneConversionKey"));
	}

	@Override
	public void resume() {
		tune.setReferralSources(activity);
		tune.measureSession();
	}
}
