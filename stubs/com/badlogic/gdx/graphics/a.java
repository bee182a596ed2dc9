// Stand-in for libGDX's Camera (obfuscated graphics.a): keeps its position, viewport size and
// matrices; a() update makes the combined matrix (f) an orthographic projection of the viewport.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;

public class a {
	public float positionX, positionY, viewportWidth, viewportHeight;
	public final Matrix4 f = new Matrix4();

	/** the zoom the projection divides by; 1 for this camera */
	float zoom() { return 1; }

	public void a() {
		float w = viewportWidth * zoom(), h = viewportHeight * zoom();
		java.util.Arrays.fill(f.val, 0);
		if (w != 0 && h != 0) {
			f.val[0] = 2 / w;
			f.val[5] = 2 / h;
			f.val[12] = -2 * positionX / w;
			f.val[13] = -2 * positionY / h;
		}
		f.val[10] = -1;
		f.val[15] = 1;
	}
}
