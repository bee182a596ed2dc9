// Stand-in for the game's Actions as the obfuscated build names it (a.a, extending the factory a.b);
// each method hands on to actions.Actions: a(Runnable) run, a(delay, Runnable) delay then run,
// a(Touchable) touchable, a(filter) remove matching, b(filter) remove all matching,
// a(AssetDescriptor) play sound, a(x, y) move by (0.3 s), a() to front, b() blink,
// a(actions...) (an ae) / b(a1, a2) labeled sequence, a(label, from, to, duration, text) number tween,
// a(visible, actor) visibility of that actor, a(actor, texts) cycled texts, a(actor, w, h, duration, interpolation)
// size to on that actor, a(int) hands the value to its target, a(ArrayCallback) hands it the target's children
// (a null callback: disposes the target).
package com.badlogic.gdx.scenes.scene2d.a;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.util.array.ArrayFilter;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class a extends b {
	public static Action a(Runnable runnable) { return Actions.run(runnable); }

	public static Action a(float delay, Runnable runnable) { return Actions.delayThen(delay, runnable); }

	public static Action a(Touchable touchable) { return Actions.touchable(touchable); }

	public static Action a(ArrayFilter filter) { return Actions.removeMatching(filter); }

	public static Action b(ArrayFilter filter) { return Actions.removeAllMatching(filter); }

	public static Action a(AssetDescriptor sound) { return Actions.playSound(sound); }

	public static Action a(float x, float y) { return Actions.moveBy(x, y); }

	public static Action a() { return Actions.toFront(); }

	public static Action b() { return Actions.blink(); }

	public static ae a(a_2... actions) {
		ae sequence = a(ae.class);
		for (a_2 action : actions) sequence.addAction(action);
		return sequence;
	}

	public static Action b(a_2 a1, a_2 a2) { return Actions.labeledSequence((Action)a1, (Action)a2); }

	/** Counts the label's number from one value to another over the duration, the text after it. */
	public static Action a(com.badlogic.gdx.scenes.scene2d.b label, long from, long to, float duration, String text) { return Actions.numberTween(label, from, to, duration, text); }

	/** Shows or hides the given actor. */
	public static Action a(boolean visible, com.badlogic.gdx.scenes.scene2d.b actor) { return Actions.setVisibleOn(visible, actor); }

	/** Shows the texts on the actor in turn, forever. */
	public static Action a(com.badlogic.gdx.scenes.scene2d.b actor, String[] texts) { return Actions.cycleTexts(actor, texts); }

	/** Sizes the given actor to width, height over the duration. */
	public static Action a(com.badlogic.gdx.scenes.scene2d.b actor, float width, float height, float duration, com.badlogic.gdx.math.Interpolation interpolation) {
		Action action = c(width, height, duration, interpolation);
		action.setTarget(actor);
		return action;
	}

	/** Hands the value to its target (as a Consumer or Setter). */
	public static Action a(final int value) {
		return new Action() {
			@Override public boolean act(float delta) {
				if (!cm.common.util.functional.LangHelper.dispatchAccept(target, value)) cm.common.util.functional.LangHelper.dispatchSet(target, value);
				return true;
			}
		};
	}

	/** Hands each child of its target, with its index, to the callback; with none, disposes its target (a cm.common.util.Disposable). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public static Action a(final cm.common.util.array.ArrayCallback callback) {
		return new Action() {
			@Override public boolean act(float delta) {
				if (callback == null) cm.common.util.Disposable.DisposableUtils.disposeIfDisposable(target);
				else if (target instanceof com.badlogic.gdx.scenes.scene2d.g) {
					com.badlogic.gdx.utils.ah<com.badlogic.gdx.scenes.scene2d.b> children = ((com.badlogic.gdx.scenes.scene2d.g)target).H;
					for (int i = 0; i < children.b; i++) callback.call(children.a(i), i);
				}
				return true;
			}
		};
	}
}
