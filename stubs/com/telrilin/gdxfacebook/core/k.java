// Stand-in for the game's Facebook extension: a graph request's result (k), as JSON (a()).
package com.telrilin.gdxfacebook.core;

import com.badlogic.gdx.utils.JsonValue;

public final class k extends l {
	private final JsonValue json;

	public k(JsonValue json) {
		this.json = json;
	}

	public JsonValue a() {
		return json;
	}
}
