/*
 * Displays a SafeDigitScreen.Digit on seven child actors named a to g. Both setup and setData
 * first run hideSegments over all seven, so each setData starts from the same state before passing
 * every actor named in digit.segments to m.b with true.
 */
package com.telrilin.projectx.gen.overlay;

public class DigitView extends NamedGroup<SafeDigitScreen.Digit> {

	@Override
	public final void setup() {
		super.setup();
		
		hideSegments();
	}
	
	private void hideSegments() {
		com.badlogic.gdx.scenes.scene2d.m.c(false, new com.badlogic.gdx.scenes.scene2d.b[]{
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("a"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("b"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("c"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("d"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("e"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("f"),
				(com.badlogic.gdx.scenes.scene2d.ui.e) findActor("g"),
				});
	}

	@Override
	public final void setData(SafeDigitScreen.Digit digit) {
		super.setData(digit);
		hideSegments();

		String segments[] = digit.segments;
		for (String s : segments) {
			com.badlogic.gdx.scenes.scene2d.b segment = findActor(s);
			com.badlogic.gdx.scenes.scene2d.m.b(true, segment);
		}
	}
	
}
