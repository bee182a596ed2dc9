// Stand-in for the weight tween (obfuscated a.s): moves a Weighted and ScaleSetter target's weight
// (a progress bar's value, an effect's strength) to value over the duration. a(value, duration
// [, interpolation]) makes one.
package com.badlogic.gdx.scenes.scene2d.a;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.gdx.builder.Weighted;
import com.badlogic.gdx.scenes.scene2d.actions.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class s extends TemporalAction {
	public float value;
	private float start;

	public static s a(float value, float duration) { return a(value, duration, null); }

	public static s a(float value, float duration, com.badlogic.gdx.math.d interpolation) {
		s action = ActionFactory.obtain(s.class);
		action.value = value;
		action.duration = duration;
		action.interpolation = interpolation;
		return action;
	}

	@Override protected void begin() { start = target instanceof Weighted ? ((Weighted)target).getWeight() : 0; }

	@Override protected void update(float percent) {
		if (target instanceof ScaleSetter) ((ScaleSetter)target).setScale(start + (value - start) * percent);
	}
}
