// Stand-in for the uniform scale tween (obfuscated a.j): scales the target evenly to scale over the
// duration, from the x scale it has when it starts. a(scale, duration[, interpolation]) makes one.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class j extends TemporalAction {
	public float scale;
	private float start;

	public static j a(float scale, float duration) { return a(scale, duration, null); }

	public static j a(float scale, float duration, com.badlogic.gdx.math.d interpolation) {
		j action = ActionFactory.obtain(j.class);
		action.scale = scale;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	@Override protected void begin() { start = target.getScaleX(); }

	@Override protected void update(float percent) { target.h(start + (scale - start) * percent); }
}
