/*
 * Image item on ClippedByImageGroup that manages two image children, image and mask. setup takes
 * them from the layout by name or creates empty ones, so later methods never meet null.
 * setDrawMode forwards to the superclass and then sets the pair's flags, setImage loads a new path
 * into image and aligns it against mask, and setText goes to mask.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.builder.TextSetter;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.screen.components.ClippedByImageGroup;

public final class MaskedImageItem extends ClippedByImageGroup<Object> implements ImageSetter, TextSetter {
	com.badlogic.gdx.scenes.scene2d.ui.e image, mask;

	@Override
	public final void setup() {
		maskEnabled = false;
		super.setup();
		image = (com.badlogic.gdx.scenes.scene2d.ui.e) o("image");
		if (image == null) {
			image = ActorBuilders.emptyImage(this).fillParent().build();
		}
		mask = (com.badlogic.gdx.scenes.scene2d.ui.e) o("mask");
		if (mask == null) {
			mask = ActorBuilders.emptyImage(this).build();
		}

		com.badlogic.gdx.scenes.scene2d.m.f(new com.badlogic.gdx.scenes.scene2d.b[]{image});
		com.badlogic.gdx.scenes.scene2d.m.i(this, k_2);
	}

	@Override
	public final void setDrawMode(ClippedByImageGroup.DrawMode drawMode) {
		super.setDrawMode(drawMode);
		switch (drawMode) {
			case AlwaysUnmasked:
				com.badlogic.gdx.scenes.scene2d.m.a(false, mask, image);
				break;
			case Mask:
				setMasked(false);
				break;
			case ClipedByMask:
				setMasked(true);
				break;
			default:
				break;
		}
	}

	/**
	 * The two always get opposite values: Mask passes false to image and true to mask, and
	 * ClipedByMask does the reverse.
	 */
	private void setMasked(boolean isClippedByMask) {
		image.b(isClippedByMask);
		mask.b(!isClippedByMask);
	}

	@Override
	public final void setImage(String imgPath) {
		image.b(imgPath);
		// A mask with x_2 above 0 gives CENTER_LEFT; a mask at 0 or below gives CENTER_RIGHT.
		CreateHelper.a(image, mask, mask.x_2 > 0 ? CreateHelper.Align.CENTER_LEFT : CreateHelper.Align.CENTER_RIGHT);
	}

	@Override
	public final void setText(String text) {
		mask.b(text);
	}
}
