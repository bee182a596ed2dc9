// Stand-in for the game's Facebook extension: a sign-in's result (m), with its access token (b()).
package com.telrilin.gdxfacebook.core;

public final class m extends l {
	private final a accessToken;

	public m(a accessToken) {
		this.accessToken = accessToken;
	}

	public a b() {
		return accessToken;
	}
}
