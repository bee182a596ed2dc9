// Stand-in for bitfire's Combine filter, which mixes two images: a/b the first one's intensity and
// saturation, c/d the second one's.
package com.bitfire.postprocessing.filters;

public class Combine {
	public float intensity1 = 1, saturation1 = 1, intensity2 = 1, saturation2 = 1;

	public void a(float value) { intensity1 = value; }
	public void b(float value) { saturation1 = value; }
	public void c(float value) { intensity2 = value; }
	public void d(float value) { saturation2 = value; }
}
