package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.utils.Pool;

/**
 * Base for actions that change a value over duration seconds, with time counted from frame deltas.
 */
public abstract class TemporalAction extends Action {
    public float time;
    protected Interpolation interpolation;
    public float duration;
    private boolean reverse;
    private boolean began;
    private boolean finished;

    public TemporalAction() {
    }

    public TemporalAction(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (finished) return true;
        Pool<?> pool = this.pool;
        // The pool is cleared during the step so that begin, update or end can remove this action
        // without it going back to the pool mid-act; the finally block restores it.
        this.pool = null;
        try {
            if (!began) {
                begin();
                began = true;
            }
            time += delta;
            // A duration of 0 or less finishes on the first act.
            finished = time >= duration;

            // The last update always uses exactly 1, with no interpolation, so the final value is
            // the target. For example, duration 2 and time 0.5 give 0.25; with reverse set, update
            // gets 0.75.
            float percent = finished ? 1 : time / this.duration;
            Interpolation interpolation = this.interpolation;
            if (!finished && interpolation != null) {
                percent = interpolation.apply(percent);
            }
            update(reverse ? 1 - percent : percent);

            if (finished) end();
            return finished;
        } finally {
            this.pool = pool;
        }
    }

    /**
     * Called the first time {@link #act(float)} is called on the action.
     */
    protected void begin() {
    }

    /**
     * Called each frame with a value between 0 and 1.
     *
     * @param percent Normally a value between 0 and 1. A different value is used when the interpolation returns a value that
     *                is less than 0 or greater than 1.
     */
    protected abstract void update(float percent);

    /**
     * Called the last time {@link #act(float)} is called on the action.
     */
    protected void end() {
    }

    public final void completeNow() {
        // The next act then finishes, because time already equals duration.
        time = duration;
    }

    /**
     * Does not clear reverse or interpolation; reset() clears those.
     */
    public void restart() {
        time = 0;
        began = false;
        finished = false;
    }

    @Override
    public void reset() {
        super.reset();
        reverse = false;
        interpolation = null;
    }
}
