/*
 * Label that types its text out. write sets the text once, copies the characters of each line of
 * v().a_4 into a TextBuilder with a newline after every line, clears the label and gives the
 * rebuilt string to a TypewriterTextAction at speed 40. It passes this to a.b.b alongside that
 * action, and run sets typewriter back to null.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.TextWriter;
import cm.common.gdx.text.TextBuilder;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.screen.components.TypewriterTextAction;

public class TypewriterLabel extends com.badlogic.gdx.scenes.scene2d.ui.f implements Setup, TextWriter, Runnable {
	private float savedX;
	private float savedY;
	private TypewriterTextAction typewriter;
	private int speed = 40;

	@Override
	public final void a(CharSequence text) {
		// Every text change saves t and u_2 first and passes them to c afterwards, so the earlier
		// position is applied again.
		saveOriginPosition();
		super.a(text);
		c(savedX, savedY);
	}

	@Override
	public final void write(CharSequence text) {
		// pre render text
		this.a(text);
		// parse previewed text symbols to get char by char animation
		a_2<com.badlogic.gdx.graphics.g2d.e.a> lines = v().a_4;
		TextBuilder textBuilder = TextBuilder.getInstance();
		for (com.badlogic.gdx.graphics.g2d.e.a line : lines) {
			int size = line.a.b;
			for (int i = 0; i < size; i++) {
				char c = (char) line.a.a(i).a;
				textBuilder.appendChar(c);
			}
			// A newline follows every line, the last one included, so two lines of two glyphs give
			// six characters.
			textBuilder.appendChar('\n');
		}
		this.a(""); // clear text to use typewriter

		text = textBuilder.toString();

		j();
		typewriter = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterTextAction.class);
		typewriter.b(this);
		typewriter.speed = speed;
		// The cast holds because text was reassigned from textBuilder.toString().
		typewriter.setText((String) text);
		a(com.badlogic.gdx.scenes.scene2d.a.b.c(typewriter, com.badlogic.gdx.scenes.scene2d.a.b.b(this)));
	}

	@Override
	public final void setup() {
		saveOriginPosition();
		a(true);
		a(CreateHelper.CAlign.TOP_LEFT.k, CreateHelper.CAlign.LEFT.k);
	}

	// remembers the position so that changing the text keeps it
	private void saveOriginPosition() {
		savedX = t;
		savedY = u_2;
	}

	@Override
	public void run() {
		typewriter = null;
	}
}
