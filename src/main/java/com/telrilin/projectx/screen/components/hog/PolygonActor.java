/*
 * Actor whose hit area is a polygon built from nested Vector2 arrays and which draws that outline
 * in orange through a ShapeRenderer. When no polygon is stored, hits fall back to the superclass.
 */
package com.telrilin.projectx.screen.components.hog;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.e;

public class PolygonActor extends com.badlogic.gdx.scenes.scene2d.ui.l {
    public h polygon = new h();

    /**
     * Null leaves the previous polygon in place; otherwise the arrays are flattened and each point
     * is written as an x,y pair after passing through m.a or m.b, so n points give 2n floats.
     */
    public void setPolygon(Vector2[][] polygon) {
        if (polygon != null) {
            Vector2[] vector2s = com.telrilin.overlap2d.utils.PolygonUtils.flatten(polygon);
            float[] floats = new float[vector2s.length * 2];
            for (int i = 0; i < vector2s.length; i++) {
                Vector2 p = vector2s[i];
                floats[i * 2] = m.a(p.x);
                floats[i * 2 + 1] = m.b(p.y);
            }
            this.polygon.a(floats);
        }
    }

    @Override
    public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
        super.a(batch, parentAlpha);
    }

    @Override
    protected void r() {
        super.r();
    }

    @Override
    public void c(boolean recursively) {
        super.c(recursively);
    }

    /**
     * With no stored vertices the superclass decides. Otherwise a touchable query on a
     * non-touchable actor returns null, and only points inside the polygon return this actor.
     */
    @Override
    public com.badlogic.gdx.scenes.scene2d.b a(float x, float y, boolean touchable) {
        if (polygon.a.length == 0) {
            return super.a(x, y, touchable);
        }
        if (touchable && !n()) {
            return null;
        }
        if (!polygon.e(x, y)) {
            return null;
        }

        return this;
    }

    @Override
    public void a(com.badlogic.gdx.graphics.glutils.ShapeRenderer shapes) {
        if (q_2) {
            super.a(shapes);

            float[] vertices = polygon.a();
            if (vertices.length > 0) {
                Gdx.gl.glLineWidth(2);
                shapes.b(ShapeRenderer.ShapeType.Line);
                shapes.a(Color.ORANGE);
                float originX = this.r_2;
                float originY = this.s_2;
                int len = vertices.length;
                // Each vertex is joined to the next, and the modulo wraps the last vertex back to
                // the first; with three vertices (len 6), i=4 links back to index 0.
                for (int i = 0; i < len; i += 2) {
                    float x1 = vertices[i];
                    float y1 = vertices[i + 1];
                    float x2 = vertices[(i + 2) % len];
                    float y2 = vertices[(i + 3) % len];
                    shapes.a(originX + x2, originY + y2, originX + x1, originY + y1);
                }
                // Draws the closing edge from the last vertex to the first once more.
                shapes.a(
                        originX + vertices[vertices.length - 2],
                        originY + vertices[vertices.length - 1],
                        originX + vertices[0],
                        originY + vertices[1]
                );
            }
        }
    }
}
