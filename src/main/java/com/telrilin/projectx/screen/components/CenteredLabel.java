/*
 * Positions a label that ignores touch so that given screen coordinates become its reference
 * point, clamping each coordinate into the screen bounds. Outside the simple layout,
 * setCenteredPosition first shifts x down and y up by a quarter of two values read from the label.
 * useSimpleLayout is true when AppContext.instance.enabled is set or the viewport reports desktop.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.GdxViewport;
import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.util.MathUtils;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;

public final class CenteredLabel extends com.badlogic.gdx.scenes.scene2d.ui.e {
	public CenteredLabel() {
		a(Touchable.disabled);
	}

	public final void setCenteredPosition(float x, float y) {
		// The shift is skipped in the simple layout, so the same call puts the label in different
		// places depending on AppContext and platform.
		if (!useSimpleLayout()) {
			x -= a() * 0.25f;
			y += b() * 0.25f;
		}
		// Each axis is clamped on its own, e.g. x = -5 becomes 0 and y = ScreenSize.height + 10
		// becomes ScreenSize.height.
		a(MathUtils.clampFloatBetween(x, 0, ScreenSize.width), MathUtils.clampFloatBetween(y, 0, ScreenSize.height));
	}

	public final void centerOnActor(b actor) {
		// The point starts at half of the actor's t and u_2 fields, and actor.a(null, center)
		// rewrites it in place before it is used.
		Vector2 center = new Vector2(actor.t * 0.5f, actor.u_2 * 0.5f);
		actor.a(null, center);
		a(center.x, center.y);
	}

	@Override
	public final void a(float x, float y) {
		super.a(x - t * x_2 * 0.5f, y - u_2 * this.y * 0.5f);
	}

	public static boolean useSimpleLayout() {
		return AppContext.instance.enabled || GdxViewport.isDesktop();
	}

	@Override
	public final void b(String text) {
		b(AppCore.getService(AssetCacheApi.class).getNinePatchDrawable(text));
		// The drawable comes from the asset cache's nine-patch named by text, and twice the screen
		// width and height are then added to the two values passed on.
		c(a() + ScreenSize.width * 2.0f, b() + ScreenSize.height * 2.0f);
	}
}
