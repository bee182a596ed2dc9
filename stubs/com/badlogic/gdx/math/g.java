// Stand-in for libGDX's math.Path (obfuscated g): a(out, t) sets out to the point at t (0 to 1),
// a() is the path's approximate length.
package com.badlogic.gdx.math;

public interface g<T> {
	T a(T out, float t);

	float a();
}
