/*
 * Registers named state actors into four lazily created groups and, on every draw, picks one state
 * code: 3 for disabled, 1 for pressed, 2 for checked and 0 for normal. A group is switched only
 * when the code changes and active is true. A click toggles the checked state when toggleOnClick
 * is set and plays the click sound, unless the button is disabled. accept lets item loaders feed
 * state actors in by name.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.text.ArrayOps;
import cm.common.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.k;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.f;
import com.badlogic.gdx.utils.a_2;
import com.telrilin.projectx.SoundClickListener;
import com.telrilin.projectx.scene.view.ItemConsumer;

/** A button that shows one group of registered state actors (normal, pressed, checked or disabled) depending on its
 * current state. */
public class StatefulImageButton extends k implements Selectable, ItemConsumer {
	protected a_2<b> normalActors;
	protected a_2<b> pressedActors;
	protected a_2<b> checkedActors;
	protected a_2<b> disabledActors;
	protected boolean disabled;
	/**
	 * Starting at -1 guarantees the first draw applies a group, since a computed code is always 0
	 * to 3.
	 */
	byte state = -1;

	/** Toggles the button's selected state when the button is clicked. Default is true. */
	public boolean toggleOnClick = true;

	/** While false, drawing leaves the shown state group as the caller set it through showStateActors. */
	public boolean active = true;

	@Override
	public boolean accept(String name, Object stateActor) {
		return addStateActor(name, (b) stateActor);
	}

	/**
	 * "checked" and "selected" share one group, and repeated names add more actors to the same
	 * group. Unknown names store nothing and return false.
	 */
	public boolean addStateActor(String name, b state) {
		boolean result = true;
		if ("normal".equals(name)) {
			if (normalActors == null) {
				normalActors = new a_2(true, 4, b.class);
			}
			normalActors.a(state);
		} else if ("pressed".equals(name)) {
			if (pressedActors == null) {
				pressedActors = new a_2(true, 4, b.class);
			}
			pressedActors.a(state);
		} else if ("checked".equals(name) || "selected".equals(name)) {
			if (checkedActors == null) {
				checkedActors = new a_2(true, 4, b.class);
			}
			checkedActors.a(state);
		} else if ("disabled".equals(name)) {
			if (disabledActors == null) {
				disabledActors = new a_2(true, 4, b.class);
			}
			disabledActors.a(state);
		} else {
			result = false;
		}
		return result;
	}

	private f clickListener = new f() {
		@Override
		public void a(InputEvent event, float x, float y) {
			// A disabled button neither toggles nor plays the sound.
			if (disabled) return;
			// The flip reads isChecked's source and writes through setChecked's target, so it
			// matches those two methods.
			if (toggleOnClick) StatefulImageButton.this.a(!StatefulImageButton.this.t_());
			SoundClickListener.instance.playSound();
		}
	};

	public StatefulImageButton() {
		super();
		// The listener is attached in the constructor, so every instance reacts to clicks.
		a((com.badlogic.gdx.scenes.scene2d.f) clickListener);
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + " (" + y() + ") " + hashCode() + " name=" + o_2 + " lr:" + F
				+ " x=" + r_2 + ", y=" + s_2 + ", w=" + t + ", h=" + u_2 + "]"
				+ " sX " + x_2 + " sY " + y + " clickCnt " + l_2.b
				+ " PL " + ArrayOps.format(E) + " selected=" + t_() + ", disabled=" + disabled
				+ " [up=" + normalActors + ", down=" + pressedActors + ", checked=" + checkedActors + ", disabled=" + disabledActors + ", state=" + state + "]";
	}

	@Override
	public final void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		int nextState = 0;
		// Priority is disabled, then pressed, then checked. A state with no registered group falls
		// through, e.g. a disabled but checked button with no disabled actors shows 2.
		if (isDisabled() && disabledActors != null) nextState = 3;
		else if (clickListener.c() && pressedActors != null) nextState = 1;
		else if (t_() && checkedActors != null) nextState = 2;
		// With active false, state is not updated either, so the next active draw compares against
		// the last applied code.
		if (active && state != nextState) {
			showStateActors((byte) nextState);
			state = (byte) nextState;
		}
		// Groups are switched before the superclass draw, so a change shows in the same frame.
		super.a(batch, parentAlpha);
	}

	/**
	 * Each group is passed true only for its own code, so any code outside 0 to 3, such as -1,
	 * passes false to all four.
	 */
	public void showStateActors(byte state) {
		m.a(state == 0, normalActors);
		m.a(state == 1, pressedActors);
		m.a(state == 2, checkedActors);
		m.a(state == 3, disabledActors);
	}

	public void setChecked(boolean checked) { a(checked); }

	public boolean isChecked() { return t_(); }

	/** Returns whether the button is disabled **/
	public boolean isDisabled() {
		return disabled;
	}

	/**
	 * @param isDisabled True to disable the button **/
	public void setDisabled(boolean isDisabled) {
		// Only the flag changes here; the shown group follows on the next draw.
		this.disabled = isDisabled;
	}

	/** Shows the checked group when checked, else the normal one. */
	public void showStateActors(boolean checked) {
		showStateActors((byte) (checked ? 2 : 0));
	}
}
