// Stand-in for the shape renderer that draws along with a batch (obfuscated g2d.o): a(batch) takes the
// batch's projection before a(type) begins.
package com.badlogic.gdx.graphics.g2d;

public class o extends com.badlogic.gdx.graphics.glutils.ShapeRenderer {
	public void a(a batch) { a(batch.j()); }
}
