// Stand-in for the game's Facebook extension: an access token (a), whose text is a().
package com.telrilin.gdxfacebook.core;

public final class a {
	private final String token;

	public a(String token) {
		this.token = token;
	}

	public String a() {
		return token;
	}

	@Override
	public String toString() {
		return token;
	}
}
