// Stand-in for libGDX's graphics.glutils.ShapeRenderer: draws nothing; keeps its projection, colour (c),
// shape type and whether it is drawing. e is autoShapeType, a(matrix) sets the projection,
// a(type) begins, b(type) switches the type, a() ends, a(color) sets the colour, a(x, y, x2, y2, color1, color2) and a(x, y, x2, y2)
// draw a line.
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer implements com.badlogic.gdx.utils.k {
	public enum ShapeType { Point, Line, Filled }

	public boolean e;
	public final Color c = new Color(1, 1, 1, 1);
	public final Matrix4 projection = new Matrix4();
	public ShapeType type;

	public void a(Matrix4 matrix) { projection.a(matrix); }

	public void a(ShapeType type) {
		if (this.type != null) throw new IllegalStateException("Call end() before beginning a new shape batch.");
		this.type = type;
	}

	/** Switches the shape type of a running batch (autoShapeType only). */
	public void b(ShapeType type) {
		if (this.type == null) throw new IllegalStateException("begin must be called first.");
		if (this.type != type && !e) throw new IllegalStateException("autoShapeType must be enabled.");
		this.type = type;
	}

	public void a() { type = null; }

	public void a(Color color) { c.set(color); }

	public void a(float x, float y, float x2, float y2, Color color1, Color color2) {
		if (type == null) throw new IllegalStateException("begin must be called first.");
	}

	public void a(float x, float y, float x2, float y2) { a(x, y, x2, y2, c, c); }

	@Override public void dispose() {}
}
