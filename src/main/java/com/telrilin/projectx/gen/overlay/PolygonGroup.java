/*
 * Adds an optional polygon to a NamedGroup for hit tests, for overlap checks between two groups
 * and for outline drawing with a ShapeRenderer. While polygon.a is empty, hit tests use the base
 * behaviour and overlaps compares Rectangle objects. Once a(float[]) has supplied points, both go
 * by the polygon instead. Each a(float delta) call pushes v_2 and w into the polygon, the same
 * pair the drawing marks as the origin.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.GdxProperties;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.u;

public class PolygonGroup<T> extends NamedGroup<T> implements u {
    public static final h overlapPolyA = new h();
    public static final h overlapPolyB = new h();

    public h polygon = new h();

    /**
     * With a polygon set, the answer is only this group or null, never a child: a touchable query
     * is refused when n() is false, and otherwise polygon.e(localX, localY) decides.
     */
    @Override
    public final b a(float localX, float localY, boolean touchable) {
        if (polygon.a.length == 0) {
            return super.a(localX, localY, touchable);
        } else {
            if (touchable && !n()) return null;
            if (polygon.e(localX, localY)) return this;
        }
        return null;
    }

    @Override
    public final void a(float[] vertices) {
        // A null array is ignored, and the polygon set earlier stays.
        if (vertices != null) {
            polygon.a(vertices);
        }
    }

    @Override
    public final void a(ShapeRenderer renderer) {
        if (q_2) {
            super.a(renderer);
            polygon.d(x_2, y);
            float[] polyVertices = polygon.a();
            if (polyVertices.length > 0) {
                Gdx.gl.glLineWidth(2);
                renderer.b(ShapeRenderer.ShapeType.Line);
                renderer.a(Color.ORANGE);
                float tmpX = r_2;
                float tmpY = s_2;
                float px, py;
                // Each point at vi is paired with the next one at (vi + 2) % n, so the last point
                // wraps to the first; for n = 6, vi = 4 pairs with indices 0 and 1, and every
                // point is offset by r_2 and s_2.
                for (int vi = 0, n = polyVertices.length; vi < n; vi += 2) {
                    px = polyVertices[vi];
                    py = polyVertices[vi + 1];
                    renderer.a(tmpX + polyVertices[(vi + 2) % n], tmpY + polyVertices[(vi + 3) % n],
                            tmpX + px, tmpY + py);
                }
                renderer.a(tmpX + polyVertices[polyVertices.length - 2], tmpY + polyVertices[polyVertices.length - 1],
                        tmpX + polyVertices[0], tmpY + polyVertices[1]);
            }
            polygon.d(1, 1);

            //origin
            Gdx.gl.glLineWidth(2);
            renderer.b(ShapeRenderer.ShapeType.Line);
            renderer.a(Color.BLUE);
            float s = 2;
            // The origin is v_2 and w measured from r_2 and s_2; with s = 2, the four calls below
            // walk the corners of a 4 by 4 square around it.
            float originXAbs = r_2 + v_2;
            float originYAbs = s_2 + w;
            renderer.a(originXAbs - s, originYAbs - s, originXAbs - s, originYAbs + s);
            renderer.a(originXAbs - s, originYAbs + s, originXAbs + s, originYAbs + s);
            renderer.a(originXAbs + s, originYAbs + s, originXAbs + s, originYAbs - s);
            renderer.a(originXAbs + s, originYAbs - s, originXAbs - s, originYAbs - s);
        }
    }

    public static boolean overlaps(PolygonGroup a, PolygonGroup b) {
        boolean overlaps;
        // If either group has no polygon, both are compared as Rectangle objects built from the
        // k_2-converted r_2, s_2 position and the t, u_2 size. The debugOverlapRectangle property
        // also puts those rectangles on screen as d actors, a's in the default colour and b's in
        // RED.
        if (b.polygon.a.length == 0 || a.polygon.a.length == 0) {
            Vector2 tmp = a.k_2.a(null, Vector2.X.set(a.r_2, a.s_2));
            float ax = tmp.x, ay = tmp.y;
            Vector2 tmp2 = b.k_2.a(null, Vector2.Y.set(b.r_2, b.s_2));
            Rectangle ar = Rectangle.a.a(ax, ay, a.t, a.u_2);
            Rectangle br = Rectangle.b.a(tmp2.x, tmp2.y, b.t, b.u_2);
            if (GdxProperties.getBoolean("debugOverlapRectangle")) {
                d arrr = ActorBuilders.ofIn(com.badlogic.gdx.scenes.scene2d.c.b(b.j_2.e), new d()).defaultColor().bounds(ar).done();
                d brrr = ActorBuilders.ofIn(com.badlogic.gdx.scenes.scene2d.c.b(b.j_2.e), new d()).color(Color.RED).bounds(br).done();
                arrr.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(5.0F),
                        com.badlogic.gdx.scenes.scene2d.a.b.c()));
                brrr.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(5.0F),
                        com.badlogic.gdx.scenes.scene2d.a.b.c()));
            }
            overlaps = ar.a(br);
        } else {
            // Each polygon gets c with its converted position before its a() is copied into
            // overlapPolyA or overlapPolyB, and c with the negated position after, so the
            // comparison runs on the two static copies.
            Vector2 tmp = a.k_2.a(null, Vector2.X.set(a.r_2, a.s_2));
            a.polygon.c(tmp.x, tmp.y);
            overlapPolyA.a(a.polygon.a());
            a.polygon.c(-tmp.x, -tmp.y);

            tmp = b.k_2.a(null, Vector2.Y.set(b.r_2, b.s_2));
            b.polygon.c(tmp.x, tmp.y);
            overlapPolyB.a(b.polygon.a());
            b.polygon.c(-tmp.x, -tmp.y);
            overlaps = com.badlogic.gdx.math.e.a(overlapPolyB, overlapPolyA);
        }
        return overlaps;
    }

    @Override
    public void a(float delta) {
        super.a(delta);
        // polygon.a(v_2, w) is called only when d or e differs from v_2 or w, so a frame with no
        // change makes no call.
        if (polygon.d != v_2 || polygon.e != w) polygon.a(v_2, w);
    }


}
