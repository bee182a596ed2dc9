/*
 * A selectable cell that shows one clue, whose data model is the clue name as a String. link hides
 * the three selection layers, writes the name into clueLabel and applies the image named by it to
 * every child named clueImg. Each applied image is then fitted to the size_clueImg actor. Finally
 * the label's b flag is set again from the width that clueImg ended up with, and any exception in
 * these steps is printed and swallowed.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter.ImageSetters;
import cm.common.util.MathUtils;
import cm.common.util.misc.StringUtils;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.gen.Font;

public class ClueButton extends SelectableGroup<Object> {
	d cellBackground = ActorBuilders.ofIn(this, new d()).size(0, 0).touchable(false).name("cellBG").build();
	f clueLabel = ActorBuilders.labelFrom(this, Font.roboto_condensed_xs).action(com.badlogic.gdx.scenes.scene2d.a.a.a())
		.align(cellBackground, CreateHelper.Align.CENTER_TOP, 0, -MathUtils.randomIntInRange(0, 20) * 20).style(com.badlogic.gdx.scenes.scene2d.ui.f.e).touchable(false).build();

	@Override public final void link(Object dataModel) {
		// The data model must be a String; any other type throws ClassCastException before
		// anything is bound.
		String name = (String) dataModel;
		super.link(name);
		// clear selection
		setChildVisible("selected", false);
		setChildVisible("selected2", false);
		setChildVisible("selected3", false);
		try {
			clueLabel.b(true);
			clueLabel.a(name);
			applyStateToMatching("clueImg", name);
			// The label's flag is true unless the width is positive and not NaN: width 0 or NaN
			// gives b(true), width 120 gives b(false).
			float width = findActor("clueImg").t;
			clueLabel.b(!(width > 0 && !Float.isNaN(width)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Sets the image on children named namedKey and fits them into the size_clueImg actor. **/
	private void applyStateToMatching(String namedKey, String formName) {
		//sets image by size here
		b bSize = findActor("size_clueImg");
		// Only children whose o_2 equals namedKey are touched, and the two CreateHelper calls run
		// only when applyImage returns true.
		for (b bitmapActor : children) {
			if (StringUtils.isEqual(bitmapActor.o_2, namedKey)) {
				if (ImageSetters.applyImage(formName, bitmapActor)) {
					CreateHelper.d(bSize, bitmapActor);
					CreateHelper.a(bitmapActor, bSize, CreateHelper.Align.CENTER);
				}
			}
		}
	}
}
