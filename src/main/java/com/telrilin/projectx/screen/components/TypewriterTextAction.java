/*
 * Reveals text a character at a time. setText copies the text, records each bracketed tag as a
 * start/end index pair in tagRanges and sets f to text.c_3 / speed. On each b(percent) step, the
 * prefix for that percent is cut from a TextBuilder buffer, extended past any tag it would split,
 * and passed to the actor as a TextSink. a(delta) plays a typing sound at intervals while running.
 * f() runs onFinish and clears the tag ranges, and v_() drops onFinish.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.Named;
import cm.common.gdx.builder.TextSink;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.a.ak;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.o;
import com.telrilin.projectx.gen.Audio;

/**
 * <p>Typewriter text action.</p>
 */
public class TypewriterTextAction extends ak {
    public float speed;
    public Runnable onFinish;
    private com.badlogic.gdx.utils.ak text = new com.badlogic.gdx.utils.ak();
    private o tagRanges = new o(4);
    /**
     * Starts below zero, so the first qualifying a(delta) call plays a sound at once.
     */
    int charCountdown = -1;

    public static TypewriterTextAction create(final CharSequence text, final float speed) {
        final TypewriterTextAction action = com.badlogic.gdx.scenes.scene2d.a.b.a(TypewriterTextAction.class);

        action.speed = speed;
        action.setText(text);
        // Cleared after setText so a callback from an earlier use is not kept.
        action.onFinish = null;

        return action;
    }

    @Override
    protected final void b(final float percent) {
        // Work is skipped when the actor's getName() length equals text.c_3.
        if (((Named) b_3).getName().length() != text.c_3) {
            com.badlogic.gdx.utils.ak actorText = TextBuilder.getInstance().setText(text).buffer;
            int currentLength = (int) (text.c_3 * percent);

            for (int i = 1, n = tagRanges.b; i < n; i += 2) {
                // For example, with "ab[red]c", a text.c_3 of 8 and a speed of 10, percent 0.5
                // gives 4, which falls inside the pair (2, 6). g grows by (6 - 2 + 1) / 10 = 0.5,
                // and the cut moves to 7, so the whole tag is written at once.
                if (currentLength <= tagRanges.a[i] && currentLength >= tagRanges.a[i - 1]) {
                    // compensate for tags
                    g += (tagRanges.a[i] - tagRanges.a[i - 1] + 1) / speed;
                    // read up until the current tag
                    currentLength = Math.min(text.c_3, 1 + tagRanges.a[i]);
                    break;
                }
            }

            actorText.b(currentLength);
            ((TextSink) b_3).accept(actorText);
        }
    }

    @Override
    public final void b(final b actor) {
        // The actor's text is cleared before attaching, so nothing from an earlier run shows; a
        // null actor skips that step.
        if (actor != null) ((TextSink) actor).accept("");
        super.b(actor);
    }

    public void setText(CharSequence newText) {
        if (newText == null) newText = "";

        if (newText instanceof com.badlogic.gdx.utils.ak) {
            // An equal text returns early, leaving tagRanges and f as they were, including tag
            // ranges already cleared by f().
            if (text.equals(newText)) return;
            text.b(0);
            text.a((com.badlogic.gdx.utils.ak) newText);
        } else {
            text.b(0);
            text.a(newText);
        }

        final int n = newText.length();

        o tagRanges = this.tagRanges;
        tagRanges.b = 0;

        for (int i = 0; i < n; ++i) {
            // Tag scan cases: "[red]" records its '[' and ']' indexes and skips past the tag. "[["
            // and an unclosed '[' record nothing. "[]" records the pair (i, i + 1).
            if (newText.charAt(i) == '[' && i + 1 < n) {
                int val = i + 1;

                if (val != n) {
                    // find the closing bracket of the tag
                    switch (newText.charAt(val)) {
                        case '[':
                            val = -1;
                            break;
                        case ']':
                            break;
                        default:
                            while (val < n) {
                                if (newText.charAt(val) == ']') {
                                    break;
                                } else {
                                    ++val;
                                }
                            }
                            // unclosed tag
                            if (val >= n) {
                                val = -1;
                            }
                            break;
                    }
                } else {
                    val = -1;
                }

                if (val > 0) {
                    tagRanges.a(i);
                    tagRanges.a(val);
                    // skip current tag
                    i = val;
                }
            }
        }

        // For example, 8 characters at a speed of 10 give 0.8. A speed of 0 makes this float
        // division give Infinity, or NaN for empty text.
        f = text.c_3 / speed;
    }

    @Override
    protected final void f() {
        super.f();
        if (onFinish != null) {
            onFinish.run();
        }
        // Ranges are cleared after each run, so replaying without a new setText reveals tags
        // without the skip.
        tagRanges.b = 0;
    }

    @Override
    public final boolean a(float delta) {
        boolean finished = super.a(delta);
        if (!finished && com.badlogic.gdx.scenes.scene2d.m.o(d())) {
            // Subtracts 100000 * delta, so a delta of 0.016 removes 1600. The float result is
            // narrowed back into the int field.
            charCountdown -= 1000f * delta * 100f;
            if (charCountdown < 0) {
                // The next sound waits for the clip's duration plus CommonUtils.randomInt().
                charCountdown = Audio.BaseSounds.text_typing.sound.getInfo().duration + CommonUtils.randomInt();
                AppCore.getService(AudioApi.class).playSound(Audio.BaseSounds.text_typing.sound.soundName);
            }
        }
        return finished;
    }

    @Override
    public final void v_() {
        super.v_();
        onFinish = null;
    }
}
