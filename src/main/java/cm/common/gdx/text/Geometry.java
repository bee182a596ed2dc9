/*
 * Twice the signed area of p, q, r; positive means the three points turn counterclockwise.
 */
package cm.common.gdx.text;

import com.badlogic.gdx.math.Vector2;

public final class Geometry {

	public static float orientation(Vector2 q, Vector2 r, Vector2 p) {
		return (q.x - p.x) * (r.y - p.y) - (r.x - p.x) * (q.y - p.y);
	}

}
