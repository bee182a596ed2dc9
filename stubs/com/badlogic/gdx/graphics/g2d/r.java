// Stand-in for the shape renderer service (obfuscated g2d.r): holds the shared shape renderer (a).
package com.badlogic.gdx.graphics.g2d;

public class r {
	public static final o a = new o();
}
