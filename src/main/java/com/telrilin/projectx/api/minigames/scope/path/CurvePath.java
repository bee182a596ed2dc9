/*
 * Builds a chain of curve segments from points added one at a time, keeping every added point in
 * points and the segments in segments. addPoint rebuilds the last segment from its current entries
 * plus the new point until it reaches four, then starts a new segment at the previous segment's
 * fourth entry, so neighbouring segments share an endpoint. Segments come from pool.b() when pool
 * is set, and clear hands each of them to pool.a. toArray copies the segments into a plain g
 * array.
 */
package com.telrilin.projectx.api.minigames.scope.path;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.a;
import com.badlogic.gdx.math.g;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.aa;

@SuppressWarnings({"unchecked"})
public class CurvePath {
    protected a_2<Vector2> points = new a_2<Vector2>();
    protected a_2<a<Vector2>> segments = new a_2<a<Vector2>>();
    // Optional; when null, obtainSegment creates segments with new and clear skips the pool.
    public aa<a> pool;

    public final void clear() {
        points.d();
        if (pool != null) {
            for (a<Vector2> segment : segments) {
                pool.a(segment);
            }
        }
        segments.d();
    }

    public final a_2<Vector2> getPoints() {
        return points;
    }

    public final a_2<a<Vector2>> getSegments() {
        return segments;
    }

    public final void addPoint(Vector2 point) {
        points.a(point);

        // The first point has nothing to extend, so it opens a segment holding that point twice;
        // the next point replaces the duplicate.
        if (segments.b == 0) {
            a<Vector2> segment = obtainSegment();
            segments.a(segment);
            segment.a(new Vector2[]{point, point});
        } else {
            a<Vector2> segment = segments.a(segments.b - 1);
            switch (segment.a.b) {
                case 2:
                    // == compares references, so this matches only when both entries are the same
                    // object, as after the first point or when one Vector2 is passed twice in a
                    // row.
                    if (segment.a.a(0) == segment.a.a(1)) {
                        //replace last point
                        segment.a(new Vector2[]{segment.a.a(0), point});
                    } else {
                        segment.a(new Vector2[]{segment.a.a(0), segment.a.a(1), point});
                    }
                    break;
                case 3:
                    segment.a(new Vector2[]{segment.a.a(0), segment.a.a(1), segment.a.a(2), point});
                    break;
                // Example: adding p1 to p5 in turn passes [p1,p1], [p1,p2], [p1,p2,p3] and
                // [p1,p2,p3,p4] to the first segment, then [p4,p5] to a new one.
                case 4:
                    a<Vector2> next = obtainSegment();
                    segments.a(next);
                    next.a(new Vector2[]{segment.a.a(3), point});
                    break;
            }
        }
    }

    private a<Vector2> obtainSegment() {
        return pool == null ? new a<Vector2>() : pool.b();
    }

    public final g<Vector2>[] toArray() {
        a_2<a<Vector2>> segments = this.segments;
        // Creating a generic array is unchecked, hence the class-level suppression; storing each
        // segments.a(i) here requires a to be a g.
        g<Vector2>[] array = new g[segments.b];
        for (int i = 0, n = array.length; i < n; i++) {
            array[i] = segments.a(i);
        }
        return array;
    }
}
