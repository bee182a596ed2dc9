/*
 * Shows a text message inside a framed label for debugging. The frame image is created with the
 * values 250 and 70, and the label is built over it with centre alignment. Each accept call
 * replaces the label text and then makes two calls on the frame and label. Colour changes also go
 * to the frame, and getName reports the label's current text.
 */
package com.telrilin.projectx.debug;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.Named;
import cm.common.gdx.builder.TextSink;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.badlogic.gdx.scenes.scene2d.utils.s;
import com.telrilin.projectx.gen.Font;

public class DebugMessageDialog extends c implements Named, TextSink {
	com.badlogic.gdx.scenes.scene2d.ui.e frame = ActorBuilders.imageNamedIn(this, "base-generic>frame-gray-9").a(250, 70).b().h();
	f label = ActorBuilders.labelFrom(this, Font.roboto_condensed_m).a(frame, CreateHelper.Align.CENTER).h();

	public DebugMessageDialog() {
		c(s.a);
	}

	@Override
	public final void accept(CharSequence message) {
		// The text is set before the two calls on frame and label, so those calls see the new
		// content.
		label.c(message);
		m.a(frame, label);
		m.b(m.c(40f), m.d(90f), frame);
	}
	
	@Override
	public final void a(Color color) {
		super.a(color);
		frame.a(color);
	}

	@Override
	public final CharSequence getName() {
		return label.b_;
	}

}
