/*
 * Text entry that takes one of two routes, fixed in setup by Gdx.input.a(HardwareKeyboard). When
 * that is false, the layout's text_field label is used and setFocused hands a listener to
 * Gdx.input.a. When it is true, an inputField is built over the label, copying its r_2/s_2 values
 * and label style, and takes the input itself. The other methods send each call to the route in
 * use by testing useSoftKeyboard or whether inputField is null.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.Named;
import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.telrilin.projectx.gen.Font;

public final class TextInputActor extends NamedGroup<Object> implements Named, TextSink {
	private com.badlogic.gdx.scenes.scene2d.ui.f textField;
	private boolean useSoftKeyboard;

	public String text = "";

	public com.badlogic.gdx.scenes.scene2d.ui.h inputField;

	private Callbacks.Consumer<String> textListener;

	@Override
	public final void setup() {
		super.setup();
		// inputField is created only when this flag is false, so after setup useSoftKeyboard being
		// true and inputField being null go together.
		useSoftKeyboard = !Gdx.input.a(Input.Peripheral.HardwareKeyboard);
		textField = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("text_field");

		textField.b(useSoftKeyboard);
		if (!useSoftKeyboard) {
			inputField = ActorBuilders.ofIn(this,
					new com.badlogic.gdx.scenes.scene2d.ui.h("",
							AppCore.getService(AssetCacheApi.class).getLabelStyle(Font.roboto_condensed_xl).font)).build();
			com.badlogic.gdx.scenes.scene2d.m.a(inputField, textField);
			inputField.a(textField.A);

			com.badlogic.gdx.scenes.scene2d.b fieldActor = textField;
			inputField.a(fieldActor.r_2, fieldActor.s_2);
			Label.LabelStyle labelStyle = textField.a_;
			// The style starts as a copy of inputField's style I, then takes font, font colour and
			// background from the label's LabelStyle so that the field matches the label.
			TextField.TextFieldStyle style = new TextField.TextFieldStyle(inputField.I);
			style.font = labelStyle.font;
			style.fontColor = labelStyle.fontColor;
			style.background = labelStyle.background;
			inputField.a(style);
		}
	}

	public final void setInputListener(Callbacks.CharOperator listener) {
		// With no inputField this does nothing. setMaxLength behaves the same way, and
		// setTextListener then only stores the listener for the setFocused path.
		if (inputField != null) {
			inputField.b_4 = listener;
		}
	}

	public final void setFocused(boolean focused) {
		if (useSoftKeyboard) {
			if (focused) {
				Gdx.input.a(new Input.a() {

					@Override
					public final void a(final String value) {
						// Both steps run inside the Runnable handed to Gdx.app.a, and the value is
						// written to textField before textListener receives it.
						Gdx.app.a(new Runnable() {
							@Override
							public final void run() {
								textField.a(value);
								if (textListener != null) {
									textListener.accept(value);
								}
							}
						});
					}
				}, text, textField.b_.toString(), "");
			}
		} else {
			// On this route both true and false reach inputField; on the soft-keyboard route only
			// true does anything.
			inputField.a(focused);
		}
	}

	public final void setMaxLength() {
		if (inputField != null) {
			inputField.aa = 15;
		}
	}

	public final void setTextListener(Callbacks.Consumer<String> listener) {
		this.textListener = listener;
		if (inputField != null) {
			inputField.c = listener;
		}
	}

	/** The entered text (as Named); the actor's own name stays in its name field. */
	@Override
	public final CharSequence getName() {
		return inputField == null ? textField.b_ : inputField.x();
	}

	public final void setInput(String text) { accept(text); }

	/** A click (or touch) on the frame: the screens focus the input with it. */
	public final void addClickListener(com.badlogic.gdx.scenes.scene2d.utils.e listener) { a(listener); }

	public final void setClickListener(com.badlogic.gdx.scenes.scene2d.utils.e listener) { a(listener); }

	public final void addTouchListener(com.badlogic.gdx.scenes.scene2d.utils.e listener) { a(listener); }

	@Override
	public final void accept(CharSequence text) {
		if (inputField == null) {
			textField.a(text);
		} else {
			inputField.a(text);
		}
	}
}
