/*
 * Swaps images between two frames on each step, taking the next card at random from a list model
 * but handing out selectedCard on every third step once a selection exists. setup looks up both
 * images, attaches and aligns redFrame and neutralFrame, and records flipOffset and cardWidth for
 * the actions in next and previous. The flipping flag refuses a new step until flipEndCallback
 * clears it at the end of that step's action chain. set and provide share selectedCard, push and
 * supply share currentCard, and close and dispose map to previous and next.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.ImageSetter;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Resource2;
import cm.common.util.functional.Handle;
import cm.common.util.functional.Slot;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.a;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;

import java.util.List;

public class FlipCard extends SelectableGroup<List<b>> implements Slot, Handle<b>, Resource2 {
	private e frontImage;
	private e backImage;
	private float flipOffset;
	private float cardWidth;
	private b currentCard;
	public b selectedCard;

	@Override
	public void set(Object selection) {
		selectedCard = (b) selection;
	}

	@Override
	public void push(Object value) {
		currentCard = (b) value;
	}

	@Override
	public Object supply() {
		return currentCard;
	}

	@Override
	public Object provide() {
		return selectedCard;
	}

	public FlipCard() {
		toggleOnClick = false;
	}

	@Override
	public void a(float v) {
		super.a(v);
	}

	/**
	 * Field initializers run before the constructor body and long before setup, so both frames
	 * exist when setup aligns them.
	 */
	d redFrame = ActorBuilders.ofIn(this, new d()).touchable(false).color(Color.RED).done();
	d neutralFrame = ActorBuilders.ofIn(this, new d()).touchable(false).done();
	/**
	 * Set in next and previous and cleared only by flipEndCallback; if that chain never reaches
	 * its callback, every later step is ignored.
	 */
	boolean flipping = false;
	Runnable flipEndCallback = new Runnable() {
		@Override
		public void run() {
			flipping = false;
		}
	};

	@Override
	public void setup() {
		super.setup();
		frontImage = (e) f("image");
		backImage = (e) f("image2");
		m.c(redFrame, frontImage);
		m.c(neutralFrame, backImage);

		redFrame.a(ActorPropertyChange.e(neutralFrame));
		redFrame.a(ActorPropertyChange.a(frontImage, CreateHelper.Align.CENTER));
		neutralFrame.a(ActorPropertyChange.a(backImage, CreateHelper.Align.CENTER));

		// Difference of the two frames' s_2 values, e.g. 200 − 150 = 50, used in the second action
		// of both next and previous; cardWidth keeps redFrame's value for the first.
		flipOffset = redFrame.s_2 - neutralFrame.s_2;
		cardWidth = redFrame.s_2;

		setChildVisible("selected", false);
		setChildVisible("wrong", false);

		m.a((b) this, (b) f("bg"));
	}

	public void playResult(boolean success) {
		// Sets the "wrong" flag to !success and "selected" to success, waits through a 1.3 step,
		// then sets both to false; on success a second chain turns touch off, takes the same 1.3
		// step, calls next and turns touch back on, so input stays off while the card advances.
		a(a.a(toAction(this, !success, new String[]{"wrong"}), toAction(this, success, new String[]{"selected"}),
				a.b(1.3f), toAction(this, false, new String[]{"wrong"}),
				toAction(this, false, new String[]{"selected"})));
		if (success) {
			final FlipCard card = this;
			a(a.b(a.a(Touchable.disabled),
					a.b(1.3f),
					a.a(new Runnable() {
						@Override
						public void run() {
							card.next();
						}
					}),
					a.a(Touchable.enabled)
			));
		}
	}

	@Override
	public void next() {
		if (!flipping) {
			flipping = true;
			// The card is picked before the images change: the old currentCard goes to frontImage
			// and the new one to backImage, while previous does the reverse.
			b next = pickNextCard();
			ImageSetter.ImageSetters.applyImageTo(currentCard, frontImage);
			currentCard = next;
			ImageSetter.ImageSetters.applyImageTo(next, backImage);

			redFrame.a(a.a(
					com.badlogic.gdx.scenes.scene2d.a.b.a(redFrame.r_2, cardWidth, 0f, null),
					com.badlogic.gdx.scenes.scene2d.a.b.b(0f, flipOffset, 0.1f, null),
					a.a(flipEndCallback)
			));
			redFrame.a(0f);
		}
	}

	@Override
	public void previous() {
		if (!flipping) {
			flipping = true;
			b next = pickNextCard();
			ImageSetter.ImageSetters.applyImageTo(currentCard, backImage);
			currentCard = next;
			ImageSetter.ImageSetters.applyImageTo(next, frontImage);

			redFrame.a(a.b(
					com.badlogic.gdx.scenes.scene2d.a.b.a(redFrame.r_2, cardWidth, 0f, null),
					com.badlogic.gdx.scenes.scene2d.a.b.b(0f, flipOffset, 0f, null),
					com.badlogic.gdx.scenes.scene2d.a.b.a(redFrame.r_2, cardWidth, 0.1f, null),
					a.a(flipEndCallback)
			));
			redFrame.a(0f);
		}
	}

	int flipCount = 0;

	// every third flip shows the selected card, otherwise a random one from the model
	private b pickNextCard() {
		b res;
		flipCount++;
		// With a selection, calls 1 and 2 are random and call 3 returns selectedCard and resets
		// flipCount to 0; with no selection the count keeps growing and every pick is random, and
		// a null model yields null.
		if (selectedCard == null || flipCount < 3) {
			res = model == null ? null : (b) ArrayOps.random((List) model);
		} else {
			res = selectedCard;
			flipCount = 0;
		}
		return res;
	}

	@Override
	public String y() {
		// Adds "C" to the parent's value only while the shown card is the selected one.
		return super.y() + (isCurrentCardSelected() ? "C" : "");
	}

	public boolean isCurrentCardSelected() {
		// A reference comparison, so it is also true while both fields are still null.
		return currentCard == selectedCard;
	}

	/** Scrolling back (Resource2's close, as utils.e's scroll listener calls it) steps back; forward steps on. */
	@Override
	public void close() { previous(); }

	@Override
	public void dispose() { next(); }
}
