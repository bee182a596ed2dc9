// Stand-in for the outer nine patch (obfuscated g2d.g): a nine patch whose borders are drawn outside
// the area; keeps the same as g2d.f.
package com.badlogic.gdx.graphics.g2d;

public class g extends f {
	public g(t region, int left, int right, int top, int bottom) { super(region, left, right, top, bottom); }

	public g(t region) { super(region); }
}
