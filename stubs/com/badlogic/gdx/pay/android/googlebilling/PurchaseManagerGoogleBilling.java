// Stand-in for gdx-pay's Google Play billing manager. No store can be reached: it answers unpaid. Every
// product is not available, a purchase fails and a restore finds no purchase.
package com.badlogic.gdx.pay.android.googlebilling;

import android.app.Activity;

import com.badlogic.gdx.pay.a;
import com.badlogic.gdx.pay.d;
import com.badlogic.gdx.pay.e;
import com.badlogic.gdx.pay.h;

public class PurchaseManagerGoogleBilling implements d {
	protected final Activity activity;
	e observer;

	public PurchaseManagerGoogleBilling(Activity activity) {
		this.activity = activity;
	}

	@Override
	public String a() {
		return "GooglePlay";
	}

	@Override
	public void a(e observer, String[] identifiers) {
		this.observer = observer;
		observer.a();
	}

	@Override
	public void a(String identifier) {
		if (observer != null) observer.a(new IllegalStateException("billing unavailable: " + identifier));
	}

	@Override
	public void c() {
		if (observer != null) observer.a(new h[0]);
	}

	@Override
	public a b(String identifier) {
		return a.a;
	}
}
