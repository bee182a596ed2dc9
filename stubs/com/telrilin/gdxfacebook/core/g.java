// Stand-in for the game's Facebook extension: a request's error (g), with its message (a()).
package com.telrilin.gdxfacebook.core;

public final class g {
	private final String message;

	public g(String message) {
		this.message = message;
	}

	public String a() {
		return message;
	}
}
