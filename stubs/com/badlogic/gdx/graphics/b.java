// Stand-in for libGDX's Colors (obfuscated graphics.b): the named colours markup uses; a(name, color)
// puts one, a(name) gets it.
package com.badlogic.gdx.graphics;

import java.util.HashMap;

public final class b {
	private static final HashMap<String, Color> colors = new HashMap<>();

	private b() {}

	public static Color a(String name, Color color) { return colors.put(name, color); }

	public static Color a(String name) { return colors.get(name); }
}
