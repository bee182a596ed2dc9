// Stand-in for bitfire's Bloom effect (obfuscated postprocessing.a.a): a blurred copy of the image mixed
// back over it. Its settings: d.a blur radius (amount), e.a blur amount, e.b_3 intensity, e.c offset,
// e.d mix, c.a scale; the setters a..f change them one at a time and a(settings) all at once. Draws
// nothing.
package com.bitfire.postprocessing.a;

import com.bitfire.postprocessing.filters.Blur;

public class a extends com.bitfire.postprocessing.c {
	public final int fboWidth, fboHeight;
	public final Scale c = new Scale();
	public final Radius d = new Radius();
	public final Mix e = new Mix();
	public Blur.BlurType blurType = Blur.BlurType.Gaussian5x5b;
	public int blurPasses = 1;

	public a(int fboWidth, int fboHeight) {
		this.fboWidth = fboWidth;
		this.fboHeight = fboHeight;
	}

	/** Blur amount. */
	public void a(float amount) { e.a = amount; }
	/** Bloom intensity. */
	public void b(float intensity) { e.b_3 = intensity; }
	/** Threshold offset. */
	public void c(float offset) { e.c = offset; }
	/** Mix with the original. */
	public void d(float mix) { e.d = mix; }
	/** Blur radius. */
	public void e(float radius) { d.a = radius; }
	/** Scale of the blurred copy. */
	public void f(float scale) { c.a = scale; }

	public void a(a_2 settings) {
		blurType = settings.blurType;
		blurPasses = settings.blurPasses;
		e(settings.radius);
		a(settings.amount);
		b(settings.intensity);
		c(settings.offset);
		d(settings.mix);
		f(settings.scale);
	}

	public static final class Scale { public float a = 1; }

	public static final class Radius { public float a; }

	public static final class Mix { public float a, b_3, c, d; }

	/** Named settings of the effect, applied at once. */
	public static class a_2 {
		public final String name;
		public final Blur.BlurType blurType;
		public final int blurPasses;
		public final float radius, amount, intensity, offset, mix, scale;

		public a_2(String name, Blur.BlurType blurType, int blurPasses, float radius, float amount, float intensity, float offset,
				float mix, float scale) {
			this.name = name;
			this.blurType = blurType;
			this.blurPasses = blurPasses;
			this.radius = radius;
			this.amount = amount;
			this.intensity = intensity;
			this.offset = offset;
			this.mix = mix;
			this.scale = scale;
		}

		/** Settings with the default blur type and scale 1. */
		public a_2(String name, int blurPasses, float radius, float amount, float intensity, float offset, float mix) {
			this(name, Blur.BlurType.Gaussian5x5b, blurPasses, radius, amount, intensity, offset, mix, 1);
		}
	}
}
