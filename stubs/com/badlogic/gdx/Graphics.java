// Stand-in for libGDX's Graphics, implemented by the backend: a() width, b() height in pixels,
// e() the raw and f() the smoothed time of the last frame in seconds, g() asks for full screen.
package com.badlogic.gdx;

public interface Graphics {
	int a();
	int b();
	float e();
	float f();
	boolean g();
}
