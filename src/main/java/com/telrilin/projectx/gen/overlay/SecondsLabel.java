/*
 * A countdown label that shows whole seconds, rounded up, and sets its text only when that number
 * changes.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.screen.components.CountdownActor;

public class SecondsLabel extends CountdownActor {
    private int lastSeconds = -1;

    /** Counts down from the given milliseconds (the HUD's lock countdown). */
    public final void b(long millis) { startCountdown(millis); }

    @Override
    public final void onTick(long time) {
        // Rounds up: 1500 ms gives 2, 1000 gives 1, 1 gives 1; lastSeconds starts at -1 so the
        // first non-negative tick always shows.
        int seconds = (int) Math.ceil(time / 1000f);
        if (seconds != lastSeconds) {
            lastSeconds = seconds;
            a(lastSeconds);
        }
    }
}
