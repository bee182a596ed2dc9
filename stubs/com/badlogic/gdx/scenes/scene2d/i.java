// Stand-in for the project's polygon actor (obfuscated scene2d.i): an actor whose outline is a
// polygon (math.h, in its own coordinates); it takes touches only inside the polygon, or inside its
// box while the polygon is empty. a(vertices) sets the outline, a(null) clears it; a(renderer, actor, polygon) draws a
// polygon's debug outline for an actor: nothing, as the renderer draws nothing.
package com.badlogic.gdx.scenes.scene2d;

public class i extends b implements com.badlogic.gdx.scenes.scene2d.ui.u {
	public final com.badlogic.gdx.math.h polygon = new com.badlogic.gdx.math.h();

	@Override public void a(float[] vertices) {
		if (vertices != null) polygon.a(vertices);
		else polygon.a = new float[0]; // a(null) clears the outline (the polygon itself takes 3 points or more)
	}

	@Override public b a(float x, float y, boolean touchable) {
		if (polygon.a.length < 6) return super.a(x, y, touchable);
		if (touchable && !n() || !o()) return null;
		return polygon.e(x, y) ? this : null;
	}

	public static void a(com.badlogic.gdx.graphics.glutils.ShapeRenderer renderer, b actor, com.badlogic.gdx.math.h polygon) {}
}
