// Stand-in for the game's Facebook extension: a graph request (h): its node (a(String)), fields
// (a(String, String)) and HTTP method (b(String)).
package com.telrilin.gdxfacebook.core;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h {
	public String node;
	public String method = "GET";
	public final Map<String, String> fields = new LinkedHashMap<>();
	boolean useCurrentAccessToken;

	/** Sends the request with the signed-in user's access token. */
	public h a() {
		useCurrentAccessToken = true;
		return this;
	}

	public h a(String node) {
		this.node = node;
		return this;
	}

	public h a(String key, String value) {
		fields.put(key, value);
		return this;
	}

	public h b(String method) {
		this.method = method;
		return this;
	}
}
