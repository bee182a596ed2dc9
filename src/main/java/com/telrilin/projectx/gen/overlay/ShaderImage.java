/*
 * Image using TilePatchShader whose setup splits the string in o_2 on underscores and parses parts
 * 1 and 2 as floats, e.g. "tile_2_3" gives 2 and 3. Each frame, a(float) passes them to e and f
 * while t or u_2 differ from them.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.Setup;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.graphics.g2d.ShaderManager;

public class ShaderImage extends com.badlogic.gdx.scenes.scene2d.ui.e implements Setup {
	private float currentX = -1;
	private float currentY = -1;

	public ShaderImage() {
		b_4 = ShaderManager.Shaders.TilePatchShader.l;
	}

	@Override
	public final void setup() {
		String[] variables = o_2.split("_");
		// parseFloat is given -1 as its default, and values below 0 are skipped each frame; fewer
		// than three parts throws ArrayIndexOutOfBoundsException.
		currentX = StringUtils.parseFloat(variables[1], -1);
		currentY = StringUtils.parseFloat(variables[2], -1);
		c_6 = ShaderManager.a(h_3, currentX, currentY);
	}

	@Override
	public final void a(float delta) {
		super.a(delta);
		if (t != currentX && currentX >= 0)
			e(currentX);
		if (u_2 != currentY && currentY >= 0) {
			f( currentY);
		}
	}
}
