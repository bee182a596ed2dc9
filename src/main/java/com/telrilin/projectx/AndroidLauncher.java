/*
 * Starts the game on Android and connects platform services to it. onCreate builds the global
 * AppContext and AppCore and starts the application. The application receives a
 * ServiceInitializer, which registers Android-backed services into AppCore. onCreate also claims
 * audio focus, logs Facebook push-open events and runs a license check. The audio focus listener
 * and AppCore's "noSound" property together track whether sound may play, and onDestroy releases
 * the focus that onCreate requested.
 */
package com.telrilin.projectx;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.PlatformFactory;
import cm.common.gdx.android.GdxActivity;
import cm.common.gdx.android.platform.AndroidPlatformApi;
import cm.common.gdx.api.analytics.AnalyticsRegistry;
import cm.common.gdx.api.analytics.AnalyticsSink;
import cm.common.gdx.api.assets2.AssetLoaderUtil;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.api.audio.VolumeControl;
import cm.common.gdx.api.common.CrashHandler;
import cm.common.gdx.api.common.FileUtils;
import cm.common.gdx.api.common.PlatformApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.WeakMapFactory;
import cm.common.gdx.async.ThreadExecutor;
import cm.common.gdx.text.ArrayBase;
import cm.common.util.Placeholder;
import cm.common.util.http.HttpServer;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.telrilin.projectx.api.ChapterAchievementListener;
import com.telrilin.projectx.api.CooldownPolicy;
import com.telrilin.projectx.api.chapter.ChapterApi;
import com.telrilin.projectx.api.network.NetworkApi;
import com.telrilin.projectx.api.notification.PushNotificationApi;
import com.telrilin.projectx.hog.TextListener;
import com.telrilin.projectx.archive.PathRequestConfig;
import com.telrilin.projectx.archive.NetworkApiImpl;
import com.telrilin.projectx.archive.ThreadLocalStringBuilder;
import com.telrilin.projectx.archive.ZipUnpacker;
import com.telrilin.projectx.notification.PushNotificationService;
import com.telrilin.projectx.platform.billing.PayPlatformAdapter;
import com.telrilin.projectx.services.GoogleAnalyticsTracker;
import com.telrilin.projectx.services.LicenseChecker;
import com.telrilin.projectx.services.LicenseChecker$1;
import com.telrilin.projectx.services.RewardedVideoAd;
import com.telrilin.projectx.services.TuneTracker;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Logger;
import com.facebook.internal.Utility;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.internal.k;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.games.c_2;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidLauncher extends GdxActivity {

	/**
	 * Keeps sound in step with other apps. A transient loss only pauses audio. A regained focus
	 * clears "noSound" and resumes. A permanent loss gives up focus, zeroes both volumes, stops
	 * all playback and sets "noSound" so sound stays off.
	 */
	private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
		@Override
		public void onAudioFocusChange(int focusChange) {
			AudioApi audioApi = AppCore.getService(AudioApi.class);
			if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
				audioApi.pauseAll();
			} else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
				// enable sound
				AppCore.setProperty("noSound", String.valueOf(false));
				audioApi.resumeAll();
			} else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
				// need to stop playback forever
				AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
				// Here this is the listener itself, so this releases the same registration that
				// onCreate made.
				am.abandonAudioFocus(this);
				VolumeControl volume = audioApi.getVolume();
				volume.setMusicVolume(0);
				audioApi.stopAllMusic();
				volume.setSoundVolume(0);
				audioApi.stopAllSounds();
				AppCore.setProperty("noSound", String.valueOf(true));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.l = true;
		config.n = false;
		config.h = true;
		config.r = true;

		ArrayBase arrayBase = new ArrayBase();
		Placeholder placeholder = new Placeholder();
		WeakMapFactory weakMapFactory = new WeakMapFactory();
		AssetLoaderUtil assetLoaderUtil = new AssetLoaderUtil();
		PlatformFactory platformFactory = new PlatformFactory();
		ThreadLocalStringBuilder stringBuilder = new ThreadLocalStringBuilder();
		// AppContext.instance must be set before AppCore and the application start, since they are
		// created after it.
		AppContext.instance = new AppContext(arrayBase, placeholder, weakMapFactory, assetLoaderUtil, platformFactory, stringBuilder);
		AppCore.initialize("GRYTHxQOPxQeKhUTFA5WEg4OCglAVVUbChNUAhwTFh8JVBkIHxsOEwwfVxcVGBMWH1QdGxcfCVVWHBsZHxgVFREzHlZLTE9NSUlPTUhLSE5JQkxDVgoWGw4cFQgXLgMKH1YbFB4IFRMeVg==");
		// Records the same flag value set on config just above, so it is always "false" here.
		AppCore.setProperty("spAudioEnabled", String.valueOf(config.n));
		AppCore.getProperties().put("HTTP_SERVER_IMPL", HttpServer.class);

		// ServiceInitializer goes to the application as a Runnable. The services it registers are
		// not created here.
		initialize(new ProjectXApplication(new ServiceInitializer()), config);
		AppCore.registerService(new TuneTracker(this));

		// Relies on an AudioApi service being registered once initialize returns. Focus is
		// requested only when sound is neither muted nor disabled by property.
		if (!AppCore.getService(AudioApi.class).getVolume().isMuted() && !GdxProperties.getBoolean("noSound")) {
			AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
			// "noSound" becomes true only when the focus request fails. For example,
			// AUDIOFOCUS_REQUEST_GRANTED yields "false".
			AppCore.setProperty("noSound", String.valueOf(am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_FAILED));
		}

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		if (bundle != null) {
			// Only intents carrying notifyClass, which come from a tapped notification, are
			// checked for a push-open event.
			if (bundle.containsKey("notifyClass")) {
				AppEventsLogger logger = AppEventsLogger.newLogger(this);
				String campaignId = null;
				String action = intent.getAction();
				String payload = bundle.getString("fb_push_payload");
				// opens without a Facebook payload are not logged
				if (!Utility.isNullOrEmpty(payload)) {
					try {
						JSONObject facebookPayload = new JSONObject(payload);
						// getString throws when "campaign" is absent, as does parsing invalid
						// JSON. In both cases campaignId stays null and the open is reported as
						// malformed.
						campaignId = facebookPayload.getString("campaign");
					} catch (JSONException e) {
						// reported below as a malformed payload
					}
					if (campaignId == null) {
						Logger.log(LoggingBehavior.DEVELOPER_ERRORS, AppEventsLogger.a_4,
								"Malformed payload specified for logging a push notification open.");
					} else {
						Bundle pushInfo = new Bundle();
						pushInfo.putString("fb_push_campaign", campaignId);
						if (action != null) {
							pushInfo.putString("fb_push_action", action);
						}

						// The event always carries the campaign. The action is added only when the
						// intent has one.
						logger.logEvent("fb_mobile_push_opened", pushInfo);
					}
				}
			}
		}
		// Created only for its constructor's effects; no reference is kept.
		new ConnectivityReceiver(this);
		LicenseChecker licenseChecker = new LicenseChecker(this);
		// The license check runs only when the checker was set up. Otherwise it is skipped
		// silently.
		if (licenseChecker.checker != null) {
			licenseChecker.checker.checkAccess(new LicenseChecker$1(licenseChecker));
		}
		// Hides the navigation bar and status bar for full-screen play.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	@Override
	protected void onDestroy() {
		AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Releases focus so that the system stops calling the listener after the activity is gone.
		am.abandonAudioFocus(audioFocusListener);
		super.onDestroy();
	}

	/**
	 * Registers the Android implementations of services into AppCore. It reads the launching
	 * intent and reaches the activity through AndroidLauncher.this. It also wires achievement
	 * unlocks to the signed-in Google account.
	 */
	final class ServiceInitializer implements Runnable {
		@Override
		public void run() {
			// A failure in these first registrations is printed and swallowed, and the later
			// registrations still run.
			try {
				AppCore.putService(CrashHandler.class, new ThreadExecutor());
				AppCore.putService(FileUtils.class, new FileUtils());
				AppCore.putService(ChapterApi.class, new ZipUnpacker());
				AppCore.putService(NetworkApi.class, new NetworkApiImpl());
				// A set "serverPathDebug" overrides the endpoint. If it is unset, the value of
				// "clientEndPoint" is used.
				String path = AppCore.getPropertyOr("serverPathDebug", AppCore.getProperty("clientEndPoint"));
				AppCore.getService(NetworkApi.class).setHandler(new PathRequestConfig(path));
			} catch (Exception e) {
				e.printStackTrace();
			}
			AppCore.putService(PlatformApi.class, new AndroidPlatformApi(AndroidLauncher.this));
			AppCore.putService(com.badlogic.gdx.pay.d.class, new PayPlatformAdapter(AndroidLauncher.this));
			// Adds a sink to an existing AnalyticsRegistry, so that service must already be
			// registered.
			AppCore.getService(AnalyticsRegistry.class).addSink((AnalyticsSink) new GoogleAnalyticsTracker(AndroidLauncher.this));
			AppCore.putService(PushNotificationApi.class, new PushNotificationService(AndroidLauncher.this));
			// The id of the tapped push, once its service exists; recorded only for intents that also carry notifyClass.
			Bundle bundle = getIntent().getExtras();
			// Checked after the push service is registered, so getService below finds it.
			if (bundle != null && bundle.containsKey("notifyClass") && bundle.containsKey("notificationId")) {
				PushNotificationApi pushNotificationApi = AppCore.getService(PushNotificationApi.class);
				// The raw extra is stored without conversion.
				pushNotificationApi.openedNotificationId = bundle.get("notificationId");
			}
			AppCore.putService(CooldownPolicy.class, new RewardedVideoAd(AndroidLauncher.this));
			// Requires a ChapterAchievementListener service to exist already. Each achievement id
			// is forwarded only when a signed-in account is returned; otherwise it is dropped.
			AppCore.getService(ChapterAchievementListener.class).listener = new TextListener() {
				@Override
				public void accept(String achievementID) {
					GoogleSignInAccount acc = k.a(AndroidLauncher.this).b();
					if (acc != null) {
						GoogleApi client = c_2.a(AndroidLauncher.this, acc);
						c_2.g.a(client.zzago(), achievementID);
					}
				}
			};
		}
	}
}
