// Stand-in for libGDX's Batch (graphics.g2d.a): draws nothing; keeps the colour, projection and
// transform matrices, blending state and whether drawing has begun.
// a() begin, b() end, a(Color)/a(r,g,b,a) setColor, c() getColor, e() flush, f() disableBlending,
// g() enableBlending, a(src, dst) setBlendFunction, h()/i() blend src/dst, j() projection,
// k() transform, a(Matrix4) setProjectionMatrix, b(Matrix4) setTransformMatrix, m() blending
// enabled, n() drawing, a(shader) sets the shader (null: the default), a(texture, y, width, height)
// draws a texture at x 0 (a negative height flips it). The renderer's sprite batch (g2d.q) extends it.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Matrix4;

public class a implements com.badlogic.gdx.utils.k {
	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projection = new Matrix4(), transform = new Matrix4();
	private int srcFunc = 0x0302, dstFunc = 0x0303; // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
	private boolean blending = true, drawing;
	com.badlogic.gdx.graphics.glutils.p shader;

	public void a() {
		if (drawing) throw new IllegalStateException("end must be called before begin.");
		drawing = true;
	}

	public void b() {
		if (!drawing) throw new IllegalStateException("begin must be called before end.");
		drawing = false;
	}

	public void a(Color c) { color.set(c); }

	public void a(float r, float g, float b, float a) { color.set(r, g, b, a); }

	public Color c() { return color; }

	public void e() {}

	public void f() { blending = false; }

	public void g() { blending = true; }

	public void a(int src, int dst) { srcFunc = src; dstFunc = dst; }

	public int h() { return srcFunc; }

	public int i() { return dstFunc; }

	public Matrix4 j() { return projection; }

	public Matrix4 k() { return transform; }

	public void a(Matrix4 m) { projection.a(m); }

	public void b(Matrix4 m) { transform.a(m); }

	public boolean m() { return blending; }

	public boolean n() { return drawing; }

	public void a(com.badlogic.gdx.graphics.glutils.p shader) { this.shader = shader; }

	public void a(com.badlogic.gdx.graphics.Texture texture, float y, float width, float height) {}

	@Override public void dispose() {}
}
