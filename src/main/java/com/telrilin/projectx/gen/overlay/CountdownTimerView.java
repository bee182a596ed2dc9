package com.telrilin.projectx.gen.overlay;

public class CountdownTimerView extends com.telrilin.projectx.screen.components.CountdownActor {
    private int lastSecond = -1;
    public boolean countDown = false;

    @Override
    public final void onTick(long time) {
        // Only minutes and seconds within the hour are shown: 3,725,000 ms gives "02:05". Math.abs
        // makes negative time read like positive time. The text is rebuilt only when the second
        // changes, and the starting -1 forces the first build.
        int seconds = Math.abs((int) (time / 1000 % 60));
        if (seconds != lastSecond) {
            lastSecond = seconds;
            com.badlogic.gdx.utils.ak buffer = cm.common.gdx.text.TextBuilder.getInstance().buffer;
            int minutes = Math.abs((int) (time / (1000 * 60) % 60));
            if (minutes < 10) buffer.a('0');
            buffer.c(minutes).a(':');
            if (seconds < 10) buffer.a('0');
            buffer.c(seconds);
            if (countDown) {
                appendLong(buffer);
            } else {
                appendShort(buffer);
            }
        }
    }

    /** Shows the time written into the shared buffer, and empties the buffer for its next user. */
    private void appendLong(com.badlogic.gdx.utils.ak buffer) {
        a(buffer.toString());
        buffer.b(0);
    }

    /** The same time text; the label's own style tells the two uses apart. */
    private void appendShort(com.badlogic.gdx.utils.ak buffer) {
        appendLong(buffer);
    }
}
