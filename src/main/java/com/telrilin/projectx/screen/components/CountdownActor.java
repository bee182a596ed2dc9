package com.telrilin.projectx.screen.components;

import cm.common.util.functional.Consumer;
import cm.common.util.misc.CommonUtils;

/** Base component for any counter implementation */
public abstract class CountdownActor extends com.badlogic.gdx.scenes.scene2d.ui.f implements Consumer<Number> {
    public Runnable onFinish;

    private long lastUpdateTime, remainingMillis;

    @Override
    public final void accept(Number millis) {
        startCountdown(millis.longValue());
    }

    /** Intermediate updates is missing - next call will affect any previous */
    public final void startCountdown(final long millis) {
        // Starting again replaces any running countdown; no remaining time carries over.
        lastUpdateTime = System.currentTimeMillis();
        remainingMillis = millis;
    }

    public final long getRemainingTime() {
        // Clamped at 0. Elapsed time uses the wall clock, so a system clock change shifts the
        // remaining time.
        return Math.max(0L, remainingMillis - (System.currentTimeMillis() - lastUpdateTime));
    }

    /** Use {@link #onTick(long)} to update functionality. Runs {@link #onFinish} once zero is reached */
    @Override
    public final void a(float delta) {
        super.a(delta);

        // remaining
        final long remaining = getRemainingTime();

        // onTick runs every frame, including after the countdown reaches zero.
        onTick(remaining);

        // Zeroing remainingMillis makes onFinish run once. A countdown started with 0 never calls
        // onFinish.
        if (remainingMillis != 0 && remaining == 0) {
            remainingMillis = 0;
            CommonUtils.runIfPresent(onFinish);
        }

    }

    /** Update actor representation */
    public abstract void onTick(final long millis);
}
