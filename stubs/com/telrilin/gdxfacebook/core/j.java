// Stand-in for the game's Facebook extension: a game request's result (j): the ids it went to (a()).
package com.telrilin.gdxfacebook.core;

import com.badlogic.gdx.utils.Array;

public final class j extends l {
	private final Array<String> recipients;

	public j(Array<String> recipients) {
		this.recipients = recipients;
	}

	public Array<String> a() {
		return recipients;
	}
}
