// Stand-in for libGDX's AlphaAction as the project names it (obfuscated a.d): tweens the target's
// colour alpha to alpha. The plain AlphaAction extends it.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class d extends TemporalAction {
	public float alpha;
	private float start;

	@Override protected void begin() { start = target.color.a; }

	@Override protected void update(float p) { target.color.a = start + (alpha - start) * p; }
}
