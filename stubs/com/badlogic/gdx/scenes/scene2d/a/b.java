// Stand-in for libGDX's Actions factory as the project names it (obfuscated a.b). Each method hands
// on to the game's ActionFactory where that makes the same action:
// a(Class) obtain, a(Color, duration, interpolation) color, a(boolean) visible,
// a(duration, action) delay then action, a(count, action) repeat, b(action) repeat forever,
// a(duration, interpolation) fade out, b(duration, interpolation) fade in, b(duration) delay,
// b(Runnable) run (a z), b(Touchable) touchable, c() remove actor, c(actions...) and b(a1, a2, more...) sequence,
// d(actions...) parallel, d(alpha, duration, interpolation) alpha, a(x, y, duration, interpolation)
// move to (a q), b(x, y, duration, interpolation) move by, b(degrees, duration, interpolation) rotate to,
// c(degrees, duration, interpolation) rotate by, d(x, y, duration, interpolation) scale to,
// e(x, y, duration, interpolation) scale by, c(w, h, duration, interpolation) size to, a(x, y, interpolation) move to in
// 0.2 s, a(action) a sequence of one.
package com.badlogic.gdx.scenes.scene2d.a;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a_2;
import com.badlogic.gdx.scenes.scene2d.actions.ActionFactory;

public class b {
	public static <T extends Action> T a(Class<T> type) { return ActionFactory.obtain(type); }

	public static Action a(Color color, float duration, Interpolation interpolation) { return ActionFactory.color(color, duration, interpolation); }

	public static Action a(boolean visible) { return ActionFactory.setVisible(visible); }

	public static Action a(float duration, a_2 action) { return ActionFactory.delay(duration, (Action)action); }

	public static Action a(int count, a_2 action) { return ActionFactory.repeat(count, (Action)action); }

	public static Action b(a_2 action) { return ActionFactory.repeatForever((Action)action); }

	public static d a(float duration, Interpolation interpolation) { return ActionFactory.fadeOut(duration, interpolation); }

	public static d b(float duration, Interpolation interpolation) { return ActionFactory.fadeIn(duration, interpolation); }

	public static Action b(float duration) { return ActionFactory.delay(duration); }

	public static z b(Runnable runnable) { return ActionFactory.runnable(runnable); }

	public static Action b(Touchable touchable) { return ActionFactory.setTouchable(touchable); }

	public static Action c() { return ActionFactory.removeActor(); }

	public static ad c(a_2... actions) {
		ad sequence = a(ad.class);
		for (a_2 action : actions) sequence.addAction(action);
		return sequence;
	}

	public static ad b(a_2 a1, a_2 a2, a_2... more) {
		ad sequence = c(a1, a2);
		for (a_2 action : more) sequence.addAction(action);
		return sequence;
	}

	public static r d(a_2... actions) {
		com.badlogic.gdx.scenes.scene2d.actions.ParallelAction parallel = a(com.badlogic.gdx.scenes.scene2d.actions.ParallelAction.class);
		for (a_2 action : actions) parallel.addAction(action);
		return parallel;
	}

	public static d d(float alpha, float duration, Interpolation interpolation) { return ActionFactory.alpha(alpha, duration, interpolation); }

	public static q a(float x, float y, float duration, Interpolation interpolation) { return ActionFactory.moveTo(x, y, duration, interpolation); }

	public static Action b(float x, float y, float duration, Interpolation interpolation) { return ActionFactory.moveBy(x, y, duration, interpolation); }

	/** Rotates to the angle: a lock-pick turned toward a tap, a lock or a badge back to 0 (PopupBounce's wobble, which means by, ends turned by its angle). */
	public static Action b(float degrees, float duration, Interpolation interpolation) { return ActionFactory.rotateTo(degrees, duration, interpolation); }

	/** Rotates by the angle: a lock springing back and jiggling after a miss, turning open. */
	public static Action c(float degrees, float duration, Interpolation interpolation) { return ActionFactory.rotateBy(degrees, duration, interpolation); }

	public static ab d(float x, float y, float duration, Interpolation interpolation) { return ActionFactory.scaleTo(x, y, duration, interpolation); }

	public static Action e(float x, float y, float duration, Interpolation interpolation) { return ActionFactory.scaleBy(x, y, duration, interpolation); }

	/** Sizes to width, height over the duration. */
	public static Action c(float width, float height, float duration, Interpolation interpolation) {
		return com.badlogic.gdx.scenes.scene2d.actions.SizeToAction.of(width, height, duration, interpolation);
	}

	/** Moves to x, y in 0.2 s. */
	public static Action a(float x, float y, Interpolation interpolation) { return ActionFactory.moveTo(x, y, 0.2f, interpolation); }

	/** The action alone, as a sequence. */
	public static ad a(a_2 action) { return c(action); }
}
