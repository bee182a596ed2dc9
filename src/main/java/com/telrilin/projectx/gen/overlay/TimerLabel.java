/*
 * Formats the countdown's remaining milliseconds as zero-padded hours, minutes and seconds in the
 * shared TextBuilder buffer, and rebuilds the text only when the seconds value changes.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.text.TextBuilder;
import com.badlogic.gdx.utils.ak;
import com.telrilin.projectx.screen.components.CountdownActor;

public class TimerLabel extends CountdownActor {

	/**
	 * −1 never equals a computed second, so the first tick after setRemaining or setDuration
	 * always writes text.
	 */
	private int lastSecond = -1;

	/** Counts down from the given milliseconds (the offer's time left, the bonus's duration). */
	public final void setRemaining(long millis) { lastSecond = -1; startCountdown(millis); }

	public final void setDuration(long millis) { lastSecond = -1; startCountdown(millis); }

	@Override
	public void onTick(long delay) {
		int sec = Math.abs((int) (delay / 1000 % 60));
		if (sec != lastSecond) {
			lastSecond = sec;
			ak buffer = TextBuilder.getInstance().buffer;
			// Hours wrap at 24: 90,061,000 ms is 25 h 1 min 1 s but shows 01:01:01, and negative
			// delays print their absolute parts.
			int hour = Math.abs((int) (delay / 3600000L % 24));
			if (hour < 10) {
				buffer.a('0');
			}
			buffer.c(hour).a(':');
			int min = Math.abs((int) (delay / 60000 % 60));
			if (min < 10) {
				buffer.a('0');
			}
			buffer.c(min).a(':');
			if (sec < 10) {
				buffer.a('0');
			}
			buffer.c(sec);
			a(buffer);
		}
	}
}
