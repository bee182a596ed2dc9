/*
 * Keeps an integer model shown in valueLabel as text from valueFormatter, and pairs each change
 * with a glow pulse built around the glow's saved coordinates. setup must run first: it looks up
 * valueLabel and glowImage and copies the glow's x_2 and y into savedX and savedY, which both
 * startGlowPulse and reset reuse. set adds its argument to the model to get a target, animateTo
 * builds a counter from 0 to the model, and dispose calls animateTo with 0.5, so it runs the pulse
 * and counter again instead of releasing anything.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Callbacks;
import cm.common.util.Disposable;
import cm.common.util.functional.Setter;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.a.ac;
import com.badlogic.gdx.scenes.scene2d.a.b;
import com.badlogic.gdx.scenes.scene2d.a.j;
import com.badlogic.gdx.scenes.scene2d.m;
import com.telrilin.projectx.l10n.Localization;

public final class AnimatedValueGlow extends NamedGroup<Integer> implements Setter, Disposable {
	public com.badlogic.gdx.scenes.scene2d.ui.f valueLabel;
	private com.badlogic.gdx.scenes.scene2d.b glowImage;
	private float savedX;
	private float savedY;

	/**
	 * animateTo gives its counter this same mapper, so counted values and setData's text are
	 * formatted the same way.
	 */
	private Callbacks.LongMapper<String> valueFormatter = new Callbacks.LongMapper<String>() {
		@Override
		public String mapLong(long l) {
			return Localization.formatNumber(l);
		}
	};

	@Override
	public void set(java.lang.Object o) {
		// The argument must be an Integer, or the cast throws. It is added to the current value,
		// so 5 with model 10 targets 15.
		int toAdd = (Integer) o;
		startGlowPulse();
		a(b.a(0.3f, a.a(model + toAdd)));
	}

	@Override
	public void setup() {
		super.setup();
		valueLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) f("value");

		glowImage = f("glow");
		// Read only in setup; calling setup again takes whatever the glow's values are at that
		// moment.
		savedX = glowImage.x_2;
		savedY = glowImage.y;
		m.f(glowImage);
	}

	@Override
	public void setData(Integer o) {
		super.setData(o);
		valueLabel.a(valueFormatter.mapLong(model));
	}

	public void reset() {
		m.b(new com.badlogic.gdx.scenes.scene2d.b[]{valueLabel, glowImage});
		m.b(1f, valueLabel);
		m.b(0f, glowImage);
		glowImage.e(savedX, savedY);
		// Writes the literal "0" without passing through valueFormatter.
		valueLabel.a("0");
		valueLabel.f(1f, 1f);
	}

	public void animateTo(float delay) {
		startGlowPulse();
		com.badlogic.gdx.scenes.scene2d.a.d fadeIn = b.d(1f, 0.5f, null);
		// delay is the counter's third argument, and the counter is combined with the fade action
		// built from 1 and 0.5.
		ac counter = ac.a(0L, model, delay);
		counter.d = valueFormatter;
		valueLabel.a(b.d(fadeIn, counter));
	}

	private void startGlowPulse() {
		// Example: a glow saved at x 100 is set to x 20 with y unchanged, and the following action
		// gets savedX and savedY again with 0.4.
		glowImage.e(savedX * 0.2f, savedY);
		glowImage.a(b.d(b.c(b.d(1f, 0.3f, null), b.d(0f, 0.5f, null)),
				b.d(savedX, savedY, 0.4f, com.badlogic.gdx.math.d.m)));
		valueLabel.a(b.b(b.b(0.2f), j.a(1.2f, 0.1f), j.a(1f, 0.3f, com.badlogic.gdx.math.d.M)));
	}

	@Override
	public void dispose() {
		animateTo(0.5f);
	}
}
