/*
 * Android side of PlatformApi. It keeps the activity and its ConnectivityManager from construction
 * and uses the manager to add a live-network condition to readiness and idle checks and to report
 * the connection type. It also opens store pages for this package, reports the installer and debug
 * flags, and compares the signing certificate digest with a fixed value. When the manager is null
 * the network counts as disconnected and the connection type as NA.
 */
package cm.common.gdx.android.platform;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import android.view.Window;
import android.view.WindowManager;

import cm.common.gdx.api.common.PlatformApi;

import java.security.MessageDigest;

public final class AndroidPlatformApi extends PlatformApi {
	
	private Activity activity;
	private ConnectivityManager connectivityManager; 
	
	public AndroidPlatformApi (Activity activity) {
		super();
		this.activity = activity;
		// getSystemService may return null, so each use below checks the field first.
		connectivityManager = (ConnectivityManager) this.activity.getSystemService(Context.CONNECTIVITY_SERVICE);
	}
	
	@Override public final boolean isReady () {
		// The network check runs first, so the superclass check runs only when connected.
		return isNetworkConnected() && super.isReady();
	}
	
	@Override public final boolean isIdle () {
		return isNetworkConnected() && super.isIdle();
	}
	
	private boolean isNetworkConnected () {
		boolean result = false;
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			// Needs an active network that is both available and connected; no active network
			// gives false.
			result = networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected();
		}
		return result;
	}
	
	@Override public final boolean initialize () {
		return super.initialize();
	}
	
	@Override public final void onShow () {
		super.onShow();
		// Opens the store app's details page for this package; if no activity can handle it,
		// onHide opens the web details page instead.
		Uri packageUri = Uri.parse("market://details?id=" + activity.getPackageName());
		Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, packageUri);
		// NO_HISTORY keeps the store screen off the back stack once the user leaves it.
		rateAppIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
		try {
			activity.startActivity(rateAppIntent);
		} catch (ActivityNotFoundException e) {
			onHide();
		}
	}
	
	@Override public final void onHide () {
		super.onHide();
		String packageName = activity.getPackageName();
		// Not wrapped in a try, so an ActivityNotFoundException here goes to the caller.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
	}
	
	@Override public final ConnectionType getConnectionType () {
		if (connectivityManager == null)
			return ConnectionType.NA;
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		return networkInfo == null 
				? ConnectionType.NA 
				: ConnectionType.fromCode(networkInfo.getType());
	}
	
	/** Checks whether the app is signed with the expected certificate. */
	@Override public final boolean checkDevice () {
		// Any exception, such as a missing package or digest algorithm, leaves the result false.
		boolean result = false;
		try {
			PackageManager packageManager = activity.getPackageManager();
			// Each signing certificate is hashed with SHA-1 and Base64-encoded without line wraps;
			// the first match with the constant returns true.
			PackageInfo packageInfo = packageManager.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
			for (Signature signature : packageInfo.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				String key = android.util.Base64.encodeToString(md.digest(), android.util.Base64.NO_WRAP);
				if ("OP2FLCIzSeIetAYHZUN81Kn7TfA=".equals(key)) {
					result = true;
					break;
				}
			}
		} catch (Exception e) {
			
		}
		return result;
	}
	
	@Override public final boolean needsUpdate () {
		// True only when the installed app carries the debuggable flag.
		return (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}
	
	@Override public final boolean supportsBackground () {
		// With no installer package getStoreUrl gives "-", so this returns false.
		return getStoreUrl().startsWith("com.android.vending");
	}
	
	@Override public final String getStoreUrl () {
		String installerPackageName = activity.getPackageManager().getInstallerPackageName(activity.getPackageName());
		// getInstallerPackageName returns null when no installer is recorded, and "-" is returned
		// then, so callers never see null.
		return installerPackageName == null ? "-" : installerPackageName;
	}
	
	@Override public final boolean isDebugBuild () {
		return BuildInfo.isDebug();
	}
	
	@Override public final void onNetworkChanged (boolean connected) {
		super.onNetworkChanged(connected);
		// Window flags are changed on the UI thread through runOnUiThread: connected adds
		// FLAG_SECURE, which blocks screenshots of the window, and disconnected clears it.
		activity.runOnUiThread(new Runnable() {
			@Override public final void run () {
				Window window = activity.getWindow();
				if (connected)
						window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
				else	window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
			}
		});
	}
}
