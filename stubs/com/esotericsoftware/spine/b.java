// Stand-in for Spine's Bone (obfuscated b): a_4 its data; e/f x and y, g rotation, h/i scale x and y in
// its parent's space (h = -1 mirrors it). Skeleton.a() works out its world transform (the affine
// worldA..worldD, worldX/worldY), which attachments use to place their vertices.
package com.esotericsoftware.spine;

public class b {
	public final c a_4;
	public final b c;
	public float e, f, g, h, i;
	public float worldA, worldB, worldC, worldD, worldX, worldY;

	public b(c data, b parent) {
		a_4 = data;
		c = parent;
		setToSetupPose();
	}

	public void setToSetupPose() {
		e = a_4.e;
		f = a_4.f;
		g = a_4.g;
		h = a_4.h;
		i = a_4.i;
	}

	void updateWorldTransform(float skeletonX, float skeletonY) {
		double radians = Math.toRadians(g);
		float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
		float la = cos * h, lb = -sin * i, lc = sin * h, ld = cos * i;
		if (c == null) {
			worldA = la; worldB = lb; worldC = lc; worldD = ld;
			worldX = e + skeletonX;
			worldY = f + skeletonY;
			return;
		}
		worldX = c.worldA * e + c.worldB * f + c.worldX;
		worldY = c.worldC * e + c.worldD * f + c.worldY;
		worldA = c.worldA * la + c.worldB * lc;
		worldB = c.worldA * lb + c.worldB * ld;
		worldC = c.worldC * la + c.worldD * lc;
		worldD = c.worldC * lb + c.worldD * ld;
	}

	@Override public String toString() { return a_4.b; }
}
