/*
 * Keeps PingPongApi's refresh going when connectivity changes, but only while the activity is in
 * the foreground. The constructor hooks into the activity's lifecycle listeners to register this
 * receiver on resume and unregister it on pause. Each connectivity broadcast reposts PingPongApi's
 * refresh task through AppCore.post.
 */
package com.telrilin.projectx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cm.common.gdx.android.GdxActivity;
import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.api.notification.PingPongApi;

public final class ConnectivityReceiver extends BroadcastReceiver {

  public ConnectivityReceiver(final GdxActivity activity) {
    activity.getLifecycleListeners().a(new GdxActivity.LifecycleListener.LifecycleAdapter() {
      @Override
      public final void onResume2() {
        super.onResume2();
        // Registering here and unregistering in onPause2 keeps the two calls paired. Android
        // throws IllegalArgumentException when it is asked to unregister a receiver that is not
        // registered.
        activity.registerReceiver(ConnectivityReceiver.this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
      }

      @Override
      public final void onPause2() {
        super.onPause2();
        activity.unregisterReceiver(ConnectivityReceiver.this);
      }
    });
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    PingPongApi pingPongApi = AppCore.getService(PingPongApi.class);
    // Ignores the broadcast if the service is not registered yet, the intent is null, or the
    // action is anything but CONNECTIVITY_ACTION.
    if (pingPongApi == null || intent == null || !ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) return;
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    if (cm == null) return;
    // The task is posted only when both refreshTask and network are set. Otherwise nothing is
    // scheduled.
    if (pingPongApi.refreshTask != null && pingPongApi.network != null) {
      AppCore.post(pingPongApi.refreshTask);
    }
  }
}
