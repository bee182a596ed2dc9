// Stand-in for the tiled nine patch (obfuscated g2d.u): a nine patch whose centre and edges repeat
// instead of stretching; keeps the same as g2d.f.
package com.badlogic.gdx.graphics.g2d;

public class u extends f {
	public u(t region, int left, int right, int top, int bottom) { super(region, left, right, top, bottom); }

	public u(t region) { super(region); }
}
