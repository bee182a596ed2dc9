/*
 * Handles an instance-ID token refresh while holding a lock on this service. It reads the current
 * token and requests a new one when none is held or a check on the held token returns true. It
 * then passes the token it read, or null if there is none, to the Facebook events logger and the
 * player service. Any exception is printed to standard error rather than thrown.
 */
package com.telrilin.projectx.firebase;

import cm.common.gdx.app.AppCore;

import com.telrilin.projectx.model.player.PlayerApi;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.google.firebase.iid.z;

public class FirebaseInstanceIDServiceImpl extends FirebaseInstanceIdService {

	@Override
	public final void a() {
		try {
			synchronized (this) {
				FirebaseInstanceId instanceRef = FirebaseInstanceId.a();
				String token=null;
				z instanceToken = instanceRef.d();
				if (instanceToken == null || instanceToken.b(instanceRef.c.b())) {
					instanceRef.b();
				}
				if (instanceToken != null) {
					// The token comes from the object read before any refresh request, not from a
					// token the request may produce.
					token = instanceToken.a;
				}
				AppEventsLogger.a(token);
				AppCore.getService(PlayerApi.class).updatePushToken(token);
			}
		} catch (Exception e) {
			System.err.println("Failed to complete token refresh: " + e);
		}
	}
}
