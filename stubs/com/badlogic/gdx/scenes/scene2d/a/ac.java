// Stand-in for the counter tween (obfuscated a.ac): counts from one whole number to another over the
// duration and sends each value to the target as its text (TextSink), through d when it is set.
// a(from, to, duration) makes one.
package com.badlogic.gdx.scenes.scene2d.a;

import cm.common.gdx.builder.TextSink;
import cm.common.util.Callbacks;
import com.badlogic.gdx.scenes.scene2d.actions.ActionFactory;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ac extends TemporalAction {
	@SuppressWarnings("rawtypes") public Callbacks.LongMapper d;
	private long from, to, shown = Long.MIN_VALUE;

	public static ac a(long from, long to, float duration) {
		ac action = ActionFactory.obtain(ac.class);
		action.from = from;
		action.to = to;
		action.duration = duration;
		return action;
	}

	@Override protected void begin() { shown = Long.MIN_VALUE; }

	@Override protected void update(float percent) {
		long value = from + Math.round((to - from) * (double)percent);
		if (value == shown) return;
		shown = value;
		Object text = d == null ? Long.toString(value) : d.mapLong(value);
		TextSink.Dispatch.send(target, String.valueOf(text));
	}

	@Override public void reset() {
		super.reset();
		d = null;
	}
}
