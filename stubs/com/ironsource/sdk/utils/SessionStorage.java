// Stand-in for the ironSource SDK's session store: the sessions kept as a JSON array in shared preferences.
package com.ironsource.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public final class SessionStorage {
	private static SessionStorage instance;
	public final SharedPreferences preferences;

	private SessionStorage(Context context) {
		preferences = context.getSharedPreferences("ironsource_sessions", Context.MODE_PRIVATE);
	}

	public static synchronized void init(Context context) {
		if (instance == null) instance = new SessionStorage(context.getApplicationContext());
	}

	public static synchronized SessionStorage getInstance() {
		return instance;
	}

	/** The stored sessions; an empty array when none or unreadable. */
	public JSONArray getSessions() {
		try {
			return new JSONArray(preferences.getString("sessions", "[]"));
		} catch (JSONException e) {
			return new JSONArray();
		}
	}
}
