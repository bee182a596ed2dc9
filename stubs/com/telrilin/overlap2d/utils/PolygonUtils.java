// Stand-in for the overlap2d runtime's polygon helpers. A shape is stored as convex polygons that share
// edges; toVertices (and flatten, the same) gives the outline of their union: the edges that no two
// polygons share, chained into one ring. Polygons that do not touch give all their vertices in order.
package com.telrilin.overlap2d.utils;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class PolygonUtils {
	private static final float EPSILON = 0.01f;

	public static Vector2[] flatten(Vector2[][] polygons) {
		return toVertices(polygons);
	}

	public static Vector2[] toVertices(Vector2[][] polygons) {
		List<Vector2[]> edges = new ArrayList<>();
		List<Vector2> all = new ArrayList<>();
		for (Vector2[] polygon : polygons) {
			boolean ccw = area(polygon) >= 0;
			for (int i = 0, n = polygon.length; i < n; i++) {
				Vector2 a = polygon[i], b = polygon[(i + 1) % n];
				edges.add(ccw ? new Vector2[] {a, b} : new Vector2[] {b, a});
				all.add(a);
			}
		}
		List<Vector2[]> outer = new ArrayList<>();
		for (Vector2[] edge : edges) {
			boolean shared = false;
			for (Vector2[] other : edges) shared |= same(edge[0], other[1]) && same(edge[1], other[0]);
			if (!shared) outer.add(edge);
		}
		List<Vector2> ring = new ArrayList<>();
		Vector2[] edge = outer.isEmpty() ? null : outer.remove(0);
		while (edge != null) {
			ring.add(edge[0]);
			Vector2[] next = null;
			for (Vector2[] candidate : outer) {
				if (same(candidate[0], edge[1])) next = candidate;
			}
			outer.remove(next);
			edge = next;
		}
		List<Vector2> result = outer.isEmpty() ? ring : all;
		Vector2[] vertices = new Vector2[result.size()];
		for (int i = 0; i < vertices.length; i++) vertices[i] = result.get(i).cpy();
		return vertices;
	}

	private static float area(Vector2[] polygon) {
		float sum = 0;
		for (int i = 0, n = polygon.length; i < n; i++) {
			Vector2 a = polygon[i], b = polygon[(i + 1) % n];
			sum += a.x * b.y - b.x * a.y;
		}
		return sum;
	}

	private static boolean same(Vector2 a, Vector2 b) {
		return Math.abs(a.x - b.x) < EPSILON && Math.abs(a.y - b.y) < EPSILON;
	}
}
