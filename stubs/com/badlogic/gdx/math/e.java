// Stand-in for libGDX's math.Intersector (obfuscated e): a(p1, p2) tells whether two convex polygons
// overlap (separating axis test on their transformed vertices).
package com.badlogic.gdx.math;

public final class e {
	private e() {}

	public static boolean a(h p1, h p2) {
		float[] v1 = p1.a(), v2 = p2.a();
		return !separated(v1, v1, v2) && !separated(v2, v1, v2);
	}

	/** Whether an edge normal of the given polygon separates the two. */
	private static boolean separated(float[] edges, float[] v1, float[] v2) {
		for (int i = 0; i < edges.length; i += 2) {
			int j = (i + 2) % edges.length;
			float nx = edges[i + 1] - edges[j + 1], ny = edges[j] - edges[i];
			float min1 = Float.MAX_VALUE, max1 = -Float.MAX_VALUE, min2 = Float.MAX_VALUE, max2 = -Float.MAX_VALUE;
			for (int k = 0; k < v1.length; k += 2) {
				float p = nx * v1[k] + ny * v1[k + 1];
				min1 = Math.min(min1, p);
				max1 = Math.max(max1, p);
			}
			for (int k = 0; k < v2.length; k += 2) {
				float p = nx * v2[k] + ny * v2[k + 1];
				min2 = Math.min(min2, p);
				max2 = Math.max(max2, p);
			}
			if (max1 < min2 || max2 < min1) return true;
		}
		return false;
	}
}
