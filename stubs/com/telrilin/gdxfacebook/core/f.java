// Stand-in for the game's Facebook extension: its configuration (f): app id (b), app secret (d), and
// whether to prefer the web dialogs (e).
package com.telrilin.gdxfacebook.core;

public final class f {
	public String b;
	public String d;
	public boolean e;
}
