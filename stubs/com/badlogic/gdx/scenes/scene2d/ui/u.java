// Stand-in for the project's polygon-shaped actor type (obfuscated ui.u): a(vertices) gives it its
// outline (x, y pairs in its own coordinates).
package com.badlogic.gdx.scenes.scene2d.ui;

public interface u {
	void a(float[] vertices);
}
