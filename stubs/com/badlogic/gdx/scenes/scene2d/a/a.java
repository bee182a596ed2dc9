// Stand-in for the game's Actions as the obfuscated build names it (a.a, extending the factory a.b);
// each method hands on to actions.Actions: a(Runnable) run, a(delay, Runnable) delay then run,
// a(Touchable) touchable, a(filter) remove matching, b(filter) remove all matching,
// a(AssetDescriptor) play sound, a(x, y) move by (0.3 s), a() to front, b() blink,
// a(actions...) (an ae) / b(a1, a2) labeled sequence.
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
}
