/*
 * Holds a FluorescentComponent inside a ClippedByImageGroup, together with "mask", "scope", "ray"
 * and "indicator" children. setData adds the component, scales it down to fit and centers it.
 * setDrawMode reacts to the clipping mode, and the draw override resets the component to unlit
 * before drawing. setScale moves the ray, drives the "text" progress and flashes the indicator at
 * 1. setup must run first because setData and setScale use scope.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ScaleSetter;
import cm.common.util.MathUtils;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.screen.components.ClippedByImageGroup;
import com.telrilin.projectx.screen.components.autopsy.FluorescentComponent;

public final class ScopeMaskGroup extends ClippedByImageGroup<FluorescentComponent> implements ScaleSetter {
	public com.badlogic.gdx.scenes.scene2d.b mask;
	public PolygonTouchActor scope;
	
	public float offsetX, offsetY;
	
	public ScopeMaskGroup() {
		super();
		a(Touchable.disabled);
	}
	
	@Override
	public final void setup() {
		super.setup();
		mask = f("mask");
		scope = (PolygonTouchActor) f("scope");
		offsetX = mask.r_2 - scope.r_2;
		offsetY = mask.s_2 - scope.s_2;
		// Masking starts switched off after setup.
		maskEnabled = false;
	}
	
	@Override
	public final void setData(FluorescentComponent data) {
		super.setData(data);
		a(0, data);
		
		// fit the component into this group without upscaling and center it
		float cropped_to_out_scale = Math.min(1, Math.min(t / data.t, u_2 / data.u_2));
		data.h(cropped_to_out_scale);
		// This is half of the space left over on each axis, and it is zero when the scaled
		// component fills that axis.
		float offsX = (t - data.t * cropped_to_out_scale) * 0.5f;
		float offsY = (u_2 - data.u_2 * cropped_to_out_scale) * 0.5f;
		
		data.a(offsX, offsY);
		data.setLit(false);
		
		scope.e(Integer.MAX_VALUE);
	}
	
	@Override
	public final void setDrawMode(ClippedByImageGroup.DrawMode mode) {
		super.setDrawMode(mode);
		switch(mode) {
		case Mask:  {
			com.badlogic.gdx.scenes.scene2d.m.a(false, model, scope); com.badlogic.gdx.scenes.scene2d.m.b(true, mask);
		} break;
		case ClipedByMask: {
			// Only this mode sets the component lit; the draw override sets it unlit again before
			// drawing.
			if(model != null) { model.b(true); model.setLit(true); }
			com.badlogic.gdx.scenes.scene2d.m.b(false, mask);
		} break;
		case AlwaysUnmasked:{
			com.badlogic.gdx.scenes.scene2d.m.b(true, scope); com.badlogic.gdx.scenes.scene2d.m.a(false, mask, model);
		} break;
		default:
			break;
		}
	}
	
	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		com.badlogic.gdx.scenes.scene2d.m.a(false, mask, scope);
		if (model != null) { model.b(true); model.setLit(false); }
		
		drawContent(batch, parentAlpha);
		super.a(batch, parentAlpha);
	}
	
	@Override
	public final void setScale(float s) {
		float ray_min_offs = scope.u_2;
		com.badlogic.gdx.scenes.scene2d.b ray = f("ray");
		// Example: s = 0.5 maps to half of ray_min_offs, s = 0 to 0 and s = 1 to the full
		// ray_min_offs, before half of ray.u_2 is subtracted.
		ray.d(MathUtils.mapRange(s, 0, 1, 0, ray_min_offs) - ray.u_2 / 2);
		setProgress("text", s);
		ray.b(s > 0 && s < 1);
		
		// Only exactly 1 switches the indicator to its "selected" children. The action built below
		// restores the "normal" children afterwards.
		if (s == 1) {
			final SelectableGroup indicator = (SelectableGroup) f("indicator");
			indicator.setChildrenVisible(true, "selected"); indicator.setChildrenVisible(false, "normal");
			indicator.a(com.badlogic.gdx.scenes.scene2d.a.a.b(com.badlogic.gdx.scenes.scene2d.a.a.b(0.5f),
					com.badlogic.gdx.scenes.scene2d.a.a.a(()->{indicator.setChildrenVisible(false, "selected"); indicator.setChildrenVisible(true, "normal");})));
		}
	}
}
