package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.TextSink;

import com.badlogic.gdx.scenes.scene2d.b;

/**
 * An answer choice of DialogScreen: a button whose text children show the answer. a(checked) marks an
 * answer given before; while selectable is false a tap does not change that mark.
 */
public final class AnswerButton extends SelectableGroup<Object> {
	public boolean selectable = true;

	/** Shows the answer's text. */
	public void a(String text) {
		for (b child : H) {
			if (child instanceof TextSink) ((TextSink) child).accept(text);
		}
	}

	public void e(boolean disabled) { setDisabled(disabled); }

	public boolean e() { return isDisabled(); }

	@Override
	public void a(float delta) {
		toggleOnClick = selectable;
		super.a(delta);
	}
}
