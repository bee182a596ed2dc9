/*
 * A countdown label that shows the time as seconds and hundredths, each padded to two digits.
 */
package com.telrilin.projectx.gen.overlay;

import com.telrilin.projectx.screen.components.CountdownActor;
import cm.common.gdx.text.TextBuilder;

public class TimeLabel extends CountdownActor {

    @Override
    public final void onTick(long time) {
        // Example: 65430 ms gives hundredths 43 and seconds 5, as the modulo drops minutes, shown
        // as 05, character 58, 43; abs keeps negative times unsigned.
        int ms = Math.abs((int) ((time / 10) % 100));
        int sec = Math.abs((int) ((time / 1000) % 60));

        com.badlogic.gdx.utils.ak buffer = TextBuilder.getInstance().buffer;
        if (sec < 10) {
            buffer.a('0');
        }
        buffer.c(sec).a((char) 58);
        if (ms < 10) {
            buffer.a('0');
        }
        buffer.c(ms);
        a(buffer);
    }
}
