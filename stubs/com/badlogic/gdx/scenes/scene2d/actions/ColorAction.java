// Stand-in for libGDX's ColorAction: tweens the target's colour to color.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;

public class ColorAction extends TemporalAction {
	public final Color color = new Color();
	private float r, g, b, a;

	@Override protected void begin() {
		Color c = target.color;
		r = c.r; g = c.g; b = c.b; a = c.a;
	}

	@Override protected void update(float p) {
		target.color.set(r + (color.r - r) * p, g + (color.g - g) * p, b + (color.b - b) * p, a + (color.a - a) * p);
	}
}
