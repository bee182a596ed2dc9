package com.telrilin.projectx.platform.billing;

import android.app.Activity;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;

/**
 * The platform's purchase manager: Google Play billing, set as the purchase system's manager so
 * that restores (PurchaseSystem) reach the store.
 */
public final class PayPlatformAdapter extends PurchaseManagerGoogleBilling {
	public PayPlatformAdapter(Activity activity) {
		super(activity);
		com.badlogic.gdx.pay.g.a(this);
	}
}
