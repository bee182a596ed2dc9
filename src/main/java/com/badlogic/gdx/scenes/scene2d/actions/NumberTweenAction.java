package com.badlogic.gdx.scenes.scene2d.actions;

import cm.common.util.Callbacks;
import cm.common.util.MathUtils;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Shows a value moving from start to end as the format argument of the target Label.
 */
public class NumberTweenAction extends TemporalAction {
    /**
     * Public, so callers set it after create(); when null, the raw value is passed.
     */
    public Callbacks.LongMapper<String> formatter;
    private long start;
    private long end;
    private String text;
    private long value;
    private Callbacks.Consumer<NumberTweenAction> onComplete; // callback when complete
    private boolean keepOrigin = true; // restore the label origin after the text changes

    @Override
    public final void reset() {
        super.reset();
        start = 0;
        end = 0;
        text = null;
        value = 0;
        onComplete = null;
        formatter = null;
    }

    @Override
    public final void restart() {
        super.restart();
        // The value starts again at start, so applyText shows start until the next update.
        value = start;
    }

    @Override
    protected final void update(float percent) {
        // The target must be a Label, or the cast fails.
        Label label = (Label) target;
        // percent 0 gives start and percent 1 gives end.
        value = start + (long) ((end - start) * (double) percent);

        // Setting the text can move the label origin; saving and restoring it keeps the pivot
        // fixed.
        if (keepOrigin) {
            float x = label.originX;
            float y = label.originY;
            applyText(label);
            label.setOrigin(x, y);
        } else {
            applyText(label);
        }
    }

    @Override
    protected final void end() {
        // onComplete runs after the last update, so it sees value at end.
        super.end();
        if (onComplete != null) {
            onComplete.accept(this);
        }
    }

    /**
     * The format arguments are set before the text, so the new text uses the current value.
     */
    private void applyText(Label label) {
        // formatter
        label.setFormatArgs(formatter == null ? value : formatter.mapLong(value));
        // if final text is set
        if (text != null) {
            label.textHolder.setText(text);
        }
    }

    /**
     * The current value is passed to the label as its format argument.
     */
    public static NumberTweenAction create(long start, long end, float duration) {
        return create(start, end, duration, null);
    }

    /**
     * The current value is passed to the label as its format argument;
     * textDescriptor, if not null, is set as the label text.
     */
    public static NumberTweenAction create(long start, long end, float duration, String textDescriptor) {
        // formatter and onComplete are not set here; reset() leaves them null.
        NumberTweenAction action = ActionFactory.obtain(NumberTweenAction.class);
        action.duration = duration;
        action.start = start;
        action.end = end;
        action.text = textDescriptor;
        return action;
    }
}
