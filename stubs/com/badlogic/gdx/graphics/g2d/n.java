// Stand-in for a shader uniform (obfuscated g2d.n): a name and its values (b); a(values) sets them.
package com.badlogic.gdx.graphics.g2d;

public class n {
	public final String a;
	public final float[] b;

	public n(String name, float... values) {
		a = name;
		b = values;
	}

	public void a(float... values) { System.arraycopy(values, 0, b, 0, Math.min(values.length, b.length)); }
}
