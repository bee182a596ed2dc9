/*
 * Hosts the app on Android: onCreate copies package meta-data, country, locale, version, device
 * and screen data, then the intent extras, into AppCore properties. a(...) keeps the config, runs
 * the superclass setup and then calls onReady on the AppCore. Pause, resume and destroy are passed
 * to the registered LifecycleListeners after the superclass callback. Window focus changes pause
 * or resume sound through the AudioApi service, and an IllegalStateException there rebuilds e from
 * the stored config.
 */
package cm.common.gdx.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.Display;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.c;
import com.badlogic.gdx.backends.android.e;

import java.util.Locale;

public class GdxActivity extends com.badlogic.gdx.backends.android.a_2 {
	
	/**
	 * Set in a(...); onWindowFocusChanged reads its n flag and passes it when building a new e.
	 */
	protected c androidApp;

	/**
	 * Listeners get pause, resume and destroy calls; after destroy the list is emptied by d().
	 */
	protected com.badlogic.gdx.utils.a_2<LifecycleListener> lifecycleListeners = new com.badlogic.gdx.utils.a_2<>(LifecycleListener.class);
	
	/**
	 * The config is stored before super.a runs, so it is set by the time later callbacks use it;
	 * the cast throws ClassCastException if the application is not an AppCore.
	 */
	@Override public final void a (com.badlogic.gdx.a_2 application, c config) {
		androidApp = config;
		
		super.a(application, androidApp);
		
		((AppCore) application).onReady(); 
	}
	
	public final com.badlogic.gdx.utils.a_2<LifecycleListener> getLifecycleListeners () {
		return lifecycleListeners;
	}
	
	@Override protected void onDestroy () {
		super.onDestroy();
		for (LifecycleListener listener : lifecycleListeners)
			listener.onDestroy2();
		// Runs after every listener has had onDestroy2.
		lifecycleListeners.d();
	}
	
	@Override protected void onPause () {
		super.onPause();
		for (LifecycleListener listener : lifecycleListeners)
			listener.onPause2();
	}

	@Override protected void onResume () {
		super.onResume();
		
		// give the view focus again
		c_3.b.requestFocus();
		
		for (LifecycleListener listener : lifecycleListeners)
			listener.onResume2();
	}
	
	@Override protected void onCreate (Bundle bundle) {
		super.onCreate(bundle);
		// Later class loading on this thread then goes through the activity's own class loader.
		Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
		
		try { 
			Context context = getApplicationContext();
			PackageManager packageManager = getPackageManager();
			String packageName = context.getPackageName();
			
			// store meta-data as properties
			Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
			// Meta-data can be absent; each value is stored as its String.valueOf text, so a null
			// value becomes "null".
			if (metaData != null)
				for (String key : metaData.keySet()) 
					AppCore.setProperty(key, String.valueOf(metaData.get(key)));
			
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			
			TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			String countryCode;
			// The country comes from the network, then the SIM, then the app's locale, moving on
			// whenever StringUtils.isEmpty holds; with no TelephonyManager the locale is used
			// directly.
			if (telephonyManager != null) {
				countryCode = telephonyManager.getNetworkCountryIso();
				if (StringUtils.isEmpty(countryCode)) {
					countryCode = telephonyManager.getSimCountryIso();
					if (StringUtils.isEmpty(countryCode))
						countryCode = localeOf(this).getCountry();
				}
			} else
				countryCode = localeOf(this).getCountry();
						 
			AppCore.setProperty("countryCode", countryCode);
			AppCore.setProperty("localeCode", localeOf(this).getLanguage());
			AppCore.setProperty("localeFullCode", localeOf(this).toString());
			AppCore.setProperty("packageName", packageName);
			AppCore.setProperty("versionCode", String.valueOf(packageInfo.versionCode));
			AppCore.setProperty("versionName", String.valueOf(packageInfo.versionName));
			AppCore.setProperty("deviceModel", android.os.Build.MANUFACTURER + "_" + android.os.Build.MODEL);
			AppCore.setProperty("deviceSoftware", String.valueOf(Build.VERSION.SDK_INT));

			// save screen width and height
			Display display = getWindowManager().getDefaultDisplay();
			final Point dimensions = new Point();
			display.getRealSize(dimensions);
			// Width gets the larger real display side and height the smaller, so both stay the
			// same in any rotation: a 1080x2340 portrait display stores width 2340 and height
			// 1080.
			int screenWidth = dimensions.x > dimensions.y 
					? dimensions.x
					: dimensions.y;
			int screenHeight = dimensions.y < dimensions.x
					? dimensions.y
					: dimensions.x;
			
			AppCore.setProperty("screenWidth", String.valueOf(screenWidth));
			AppCore.setProperty("screenHeight", String.valueOf(screenHeight));
			
		} catch (PackageManager.NameNotFoundException e) {
			// A NameNotFoundException skips the rest of the block, so properties after the failing
			// call, such as screen size, are not set.
			e.printStackTrace();
		}
		
		// store intent extras as properties
		if (getIntent() != null && getIntent().getExtras() != null) {
			// Extras are set last, so an extra whose key matches an earlier property is the last
			// value set for it.
			Bundle extras = getIntent().getExtras();
			for (String key : extras.keySet()) 
				AppCore.setProperty(key, String.valueOf(extras.get(key)));
		}
		
	}
	
	@Override protected void onStart () {
		super.onStart();
		for (LifecycleListener listener : lifecycleListeners) {
		}
	}
	
	@Override protected void onStop () {
		super.onStop();
		for (LifecycleListener listener : lifecycleListeners) {
		}
	}
	
	@Override protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data); 
		
		for (LifecycleListener listener : lifecycleListeners) {
		}
	}
	
	/**
	 * Reads the locale from the application context's configuration, not from the activity's own.
	 */
	private static final Locale localeOf (Context context) {
		return context.getApplicationContext().getResources().getConfiguration().locale;
	}
	
	/** Passes focus changes to the audio service; recreates the audio if that throws IllegalStateException. */
	@Override public void onWindowFocusChanged (boolean hasFocus) {
		try {
			super.onWindowFocusChanged(hasFocus);
			// Skipped while the activity is finishing or while AppCore.holder is null.
			if (!(isFinishing() || AppCore.holder == null)) {
				AudioApi audioService = AppCore.getService(AudioApi.class);
				audioService.setPaused(!hasFocus);
				// Gaining focus unpauses audio and then calls resumeAll; losing it only pauses.
				if (hasFocus)
					audioService.resumeAll();
			}
		} catch (IllegalStateException ex) {
			// Unless the activity is finishing or androidApp.n is set, c() is called on the
			// current e, and a new e built from the application context and config is assigned to
			// both e and Gdx.audio; the stack trace is printed in every case.
			if (!isFinishing() && !androidApp.n) {
				e.c();
				e = new e(getApplicationContext(), androidApp);
				Gdx.audio = e;
			}
			ex.printStackTrace();
		}
	}
	
	// INNER CLASSES:
	
	/** Implement to get lifecycle moment callbacks, e.g. when Android is being paused. */
	public static interface LifecycleListener {
		
		/** Called when app was paused. */ 
		void onPause2 ();
		/** Called when app was resumed. */ 
		void onResume2 (); 
		/** Called when app was destroyed. */ 
		void onDestroy2 ();
		
		/** Use it as a callback wrapper. */
		class LifecycleAdapter implements LifecycleListener {
			/**
			 * Empty bodies let a subclass override only the callbacks it needs.
			 */
			@Override public void onResume2 () { }
			@Override public void onPause2 () { }
			@Override public void onDestroy2 () { }
		}
	}

}
