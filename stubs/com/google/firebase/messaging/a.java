// Stand-in for Firebase messaging's RemoteMessage (a): the data payload (a()) and the notification part (b()).
package com.google.firebase.messaging;

import java.util.Map;

public final class a {
	/** The notification part: title (a) and body (b_3). */
	public static final class a_2 {
		public final String a;
		public final String b_3;

		public a_2(String title, String body) {
			a = title;
			b_3 = body;
		}
	}

	private final Map<String, String> data;
	private final a_2 notification;

	public a(Map<String, String> data, a_2 notification) {
		this.data = data;
		this.notification = notification;
	}

	public Map<String, String> a() {
		return data;
	}

	/** The notification part, or null. */
	public a_2 b() {
		return notification;
	}
}
