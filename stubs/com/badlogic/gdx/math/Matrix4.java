// Stand-in for libGDX's math.Matrix4: a 4x4 matrix in column-major order, identity when made.
// a(other) copies the other's values.
package com.badlogic.gdx.math;

public class Matrix4 {
	public final float[] val = new float[16];

	public Matrix4() { val[0] = val[5] = val[10] = val[15] = 1; }

	public Matrix4 a(Matrix4 m) {
		System.arraycopy(m.val, 0, val, 0, 16);
		return this;
	}
}
