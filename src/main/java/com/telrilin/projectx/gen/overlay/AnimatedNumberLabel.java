/*
 * Shows a number embedded in fixed text and animates it. a(CharSequence) splits a template into a
 * prefix, a number, a unit and an optional second number. setScale maps a progress in 0..1 onto
 * minValue..maxValue and rebuilds the text from those pieces plus a suffix. write, setMinValue and
 * setMaxValue (and set and push, which call them) all re-render at the stored progress, so each
 * change shows at once.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.TextWriter;
import cm.common.gdx.builder.WeightedScalable;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.MathUtils;
import cm.common.util.functional.Handle;
import cm.common.util.functional.Slot;
import cm.common.util.misc.StringUtils;
import com.badlogic.gdx.scenes.scene2d.ActorPropertyChange;

public class AnimatedNumberLabel extends com.badlogic.gdx.scenes.scene2d.ui.f implements WeightedScalable, TextWriter, Slot, Handle<Number> {
    boolean enabled = false;
    private float progress;
    /**
     * True when either parsed number contains '.'; otherwise the mapped value is rounded to a
     * whole number and setMaxValue writes an int.
     */
    boolean hasDecimals;
    private float maxValue = 1;
    private float minValue;
    private String unitText = "";
    private String maxText = "";
    private String prefixText = "";
    private CharSequence suffixText = "";

    @Override
    public final void setScale(float progress) {
        this.progress = progress;
        // With min 12 and max 40, a progress of 0.5 gives 26.
        float value = MathUtils.mapRange(progress, 0f, 1f, minValue, maxValue);
        TextBuilder buffer = TextBuilder.getInstance();
        buffer.append((Object) prefixText);
        buffer.append(hasDecimals ? (Object) String.valueOf(value) : (Object) String.valueOf(Math.round(value)));
        buffer.builder.a((Object) unitText);
        buffer.builder.a((Object) maxText);
        buffer.builder.a((Object) suffixText);
        super.a(buffer.builder);

        ActorPropertyChange.a(this, ActorPropertyChange.PropertyType.Progress, null, E);
    }

    @Override
    public final float getWeight() {
        return progress;
    }

    @Override
    public final void write(CharSequence text) {
        this.suffixText = text == null ? "" : text;
        setScale(progress);
    }

    @Override
    public final void a(CharSequence text) {
        if (StringUtils.isEmpty(text)) {
            return;
        }
        // text is split into <prefix><value><unit><max value>
        int start = -1, end = -1;
        final int len = text.length();

        // The scan takes the first run of digits and '.' as start..end and stops at the next such
        // character, pos, where the second number begins. For "x12/40" that gives start 1, end 3
        // and pos 4, so the prefix is "x", the number "12", the unit "/" and the max text "40".
        int pos = -1;
        for (int i = 0; i < len; i++) {
            char c = text.charAt(i);
            boolean isNumber = Character.isDigit(c) || c == '.';
            if (start < 0 && isNumber) {
                start = i;
            }
            if (start >= 0 && end < 0 && !isNumber) {
                end = i;
            }
            if (end > 0 && isNumber) {
                pos = i;
                break;
            }
        }
        // Pieces from an earlier template are cleared so none of them carry into the new text.
        maxText = "";
        prefixText = "";
        unitText = "";
        maxValue = minValue = 0;

        // Missing bounds fall back to the ends of the text. "Level 7" has no second number, so end
        // and pos both become the length, and 7 becomes the max with min 0. Text with no digit at
        // all is taken whole as the number and parsed with fallback 0.
        if (end < 0) end = len;
        if (pos < 0) pos = len;
        if (start < 0) start = 0;
        String number = "";
        try {
            number = StringUtils.substring(text, start, end, null);
            prefixText = StringUtils.substring(text, 0, start, "");
            maxText = StringUtils.substring(text, pos, len, null);
            if (StringUtils.isEmpty(maxText)) {
                minValue = 0;
                maxValue = StringUtils.parseFloat(number, 0f);
                maxText = "";
            } else {
                minValue = StringUtils.parseFloat(number, 0f);
                maxValue = StringUtils.parseFloat(maxText, 0f);
            }
            unitText = StringUtils.substring(text, end, pos, "");
            hasDecimals = number.contains(".") || maxText.contains(".");
            // init text
            setScale(progress);
        } catch (Exception e) {
            // If any step above throws, the cleared pieces stay empty and only maxValue is set,
            // parsed from the whole text with fallback 1; no re-render follows.
            maxValue = StringUtils.parseFloat(String.valueOf(text), 1f);
        }
    }

    public final void setMinValue(float value) {
        minValue = value;
        setScale(progress);
    }

    public final void setMaxValue(float value) {
        maxValue = value;
        if (hasDecimals) {
            maxText = String.valueOf(value);
        } else {
            // The cast truncates toward zero, so 7.9 is written as "7" while maxValue keeps 7.9.
            maxText = String.valueOf((int) value);
        }
        setScale(progress);
    }

    @Override
    public final void set(Object value) {
        Number number = (Number) value;
        if (number != null) {
            setMinValue(number.floatValue());
        }
    }

    @Override
    public final void push(Object value) {
        Number number = (Number) value;
        if (number != null) {
            setMaxValue(number.floatValue());
        }
    }

    @Override
    public final Object supply() {
        return maxValue;
    }

    @Override
    public final Object provide() {
        return minValue;
    }
}
