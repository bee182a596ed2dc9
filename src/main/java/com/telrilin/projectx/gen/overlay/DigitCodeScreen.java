/*
 * Runs a keypad code lock. Twelve buttons share one click listener that builds up to six
 * characters in enteredCode and shows them through the digit_container SafeDigitScreen. The values
 * "  code" and " error" mark the prompt and failure states, and the next accepted press clears
 * them. Pressing ok compares the input with the node param "string1": a match reports the node
 * resolved through HopaApi, and a mismatch shows " error" and queues a reset back to the prompt.
 */
package com.telrilin.projectx.gen.overlay;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.StatefulImageButton;
import cm.common.gdx.app.AppCore;

public final class DigitCodeScreen extends HopaActor {
    /**
     * Each name must keep the four-character "dig_" prefix, because the listener strips four
     * characters to get the key: dig_7 becomes 7 and dig_ok becomes ok.
     */
    private final String[] digitKeys = new String[]{"dig_0", "dig_1", "dig_2", "dig_3", "dig_4", "dig_5", "dig_6", "dig_7", "dig_8", "dig_9",
            "dig_c",
            "dig_ok"};

    /**
     * Starts at 0, so the first press is always accepted.
     */
    long lastKeyTime;
    String enteredCode;

    @Override
    public void setData(NodeInfo data) {
        final NodeInfo node = data;
        super.setData(node);

        StatefulImageButton[] keys = new StatefulImageButton[digitKeys.length];
        for (int i = 0; i < digitKeys.length; i++) {
            keys[i] = (StatefulImageButton) f(digitKeys[i]);
        }

        enteredCode = "  code";
        final SafeDigitScreen screen = (SafeDigitScreen) f("digit_container");
        screen.p(enteredCode);

        com.badlogic.gdx.scenes.scene2d.utils.e.a(new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public void a(InputEvent event, float x, float y) {
                super.a(event, x, y);
                // Presses within 300 ms of the last accepted one are dropped, and a dropped press
                // does not refresh lastKeyTime.
                if (System.currentTimeMillis() - lastKeyTime < 300) {
                    return;
                } else {
                    lastKeyTime = System.currentTimeMillis();
                }
                String key = event.f.o_2;
                key = key.substring(4);
                final SafeDigitScreen screen = (SafeDigitScreen) DigitCodeScreen.this.f("digit_container");
                // Clearing a prompt or error first keeps digits from being appended to it.
                // Pressing ok right after this compares an empty string.
                if (enteredCode.equals("  code") || enteredCode.equals(" error")) {
                    enteredCode = "";
                    screen.p(enteredCode);
                }
                if (key.equals("ok")) {
                    // If the "string1" param is missing, equals returns false and the code is
                    // rejected.
                    if (enteredCode.equals(node.params.get("string1"))) {
                        enteredCode = "  code";
                        AppCore.getService(HopaApi.class).onResolved(DigitCodeScreen.this.model);
                    } else {
                        enteredCode = " error";
                        DigitCodeScreen.this.a(com.badlogic.gdx.scenes.scene2d.a.b.c(com.badlogic.gdx.scenes.scene2d.a.b.b(0.7f),
                                com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
                            @Override
                            public void run() {
                                // If another key was pressed before this runs, enteredCode is no
                                // longer " error", so the reset leaves the new input alone.
                                if (!enteredCode.equals(" error")) {
                                    return;
                                }
                                enteredCode = "  code";
                                screen.p(enteredCode);
                            }
                        })));
                    }
                } else if (key.equals("c")) {
                    enteredCode = "  code";
                } else {
                    // At six characters, further digit presses change nothing.
                    if (enteredCode.length() < 6) {
                        enteredCode += key;
                    }
                }
                screen.p(enteredCode);
            }
        }, keys);
    }
}
