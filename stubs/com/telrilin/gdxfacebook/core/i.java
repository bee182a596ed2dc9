// Stand-in for the game's Facebook extension: the factory of the Facebook client (i).
package com.telrilin.gdxfacebook.core;

public final class i {
	public static b a(f config) {
		return new b(config);
	}
}
