// Stand-in for libGDX's math.Interpolation: maps progress from 0 to 1 onto an eased 0 to 1.
// The curves themselves are the obfuscated d's constants, which extend this class.
package com.badlogic.gdx.math;

public abstract class Interpolation {
	public abstract float apply(float a);

	public float apply(float start, float end, float a) { return start + (end - start) * apply(a); }
}
