// Stand-in for the game's Facebook extension: a game request: title (a(String)), message (b), recipients
// (a(Array)), filter (a(Filters)) and extra fields (a(String, String)).
package com.telrilin.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GDXFacebookGameRequest {
	public enum Filters { APP_USERS, APP_NON_USERS }

	public String title, message;
	public Array<String> recipients;
	public Filters filters;
	public final Map<String, String> fields = new LinkedHashMap<>();

	public void a(String title) {
		this.title = title;
	}

	public void b(String message) {
		this.message = message;
	}

	public void a(Array<String> recipients) {
		this.recipients = recipients;
	}

	public void a(Filters filters) {
		this.filters = filters;
	}

	public void a(String key, String value) {
		fields.put(key, value);
	}
}
