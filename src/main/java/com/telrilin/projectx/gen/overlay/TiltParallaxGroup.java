/*
 * Offsets the group from a base position by smoothed input readings while tiltEnabled is set. When
 * tilt is on, setup enlarges the group and derives the base position and the tilt limits. Each
 * update then blends, maps and applies the readings.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.util.MathUtils;

import com.badlogic.gdx.Gdx;

public class TiltParallaxGroup extends com.badlogic.gdx.scenes.scene2d.ui.e
implements cm.common.gdx.app.Setup {
	
	private boolean tiltEnabled;
	float baseX;
	float baseY;
	float maxTiltX;
	float maxTiltY;
	float smoothX;
	float smoothY;
	
	@Override
	public void a(float delta) {
		super.a(delta);
		
		if (tiltEnabled) {
			// Each reading is blended 0.35 old to 0.65 new; e.g. smoothX 10 and a reading of 20
			// give 16.5.
			float nSmoothX = smoothX * 0.35F + Gdx.input.f() * 0.65F;
			float nSmoothY = smoothY * 0.35F + Gdx.input.e() * 0.65F;
			
			smoothX = nSmoothX;
			smoothY = nSmoothY;
			
			boolean landscape = Gdx.input.i() > 180;
			
			float valueX = landscape ? -nSmoothY : nSmoothY;
			
			// Values from -40 to 40 map linearly onto -maxTiltX to maxTiltX, so 20 gives half of
			// maxTiltX.
			float tiltX = MathUtils.map(valueX, -40.0F, 40.0F, -this.maxTiltX, this.maxTiltX);
			// The vertical input range is -20 to 90, so a value of 35 maps to zero offset.
			float tiltY = MathUtils.map(landscape ? nSmoothX : -nSmoothX, -20.0F, 90.0F, -this.maxTiltY, this.maxTiltY);
			
			c(this.baseX + tiltX);
			d(this.baseY + tiltY);
		}
	}

	@Override
	public void setup() {
		this.tiltEnabled = (false);
		
		if (this.tiltEnabled) {
			h(1.05F);
			
			com.badlogic.gdx.scenes.scene2d.m.f(this);
			
			float contentW = this.t * x_2;
			float contentH = this.u_2 * y;
			
			// Each limit is half the excess of the scaled content over the screen; e.g. content
			// 1080 wide on a 1000-wide screen allows 40 each way.
			this.maxTiltX = ((contentW - ScreenSize.width) * 0.5F);
			this.maxTiltY = ((contentH - ScreenSize.height) * 0.5F);
			
			this.baseX = this.r_2;
			this.baseY = this.s_2;
		}
	}
}
