/*
 * A selectable group that forwards text to every state actor that is itself a TextSink.
 * addStateActor records such actors before delegating to the superclass. accept(CharSequence) then
 * hands the text to each recorded sink in the order it was added.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.TextSink;

import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.utils.Array;

public class CompositeTextGroup extends SelectableGroup<b> implements TextSink {

    protected Array<TextSink> textListeners = new Array<TextSink>(true, 4);

    @Override public final boolean accept(String stateName, Object stateActor) {
        return addStateActor(stateName, (b) stateActor);
    }


    @Override public final boolean addStateActor(String stateName, b bActor) {
        if (bActor instanceof TextSink) {
            textListeners.add((TextSink) bActor);
        }
        return super.addStateActor(stateName, bActor);
    }


    @Override public final void accept(CharSequence sequence) {
        for (TextSink textSink : textListeners) {
            // null becomes an empty string, so the sinks never receive null from this method.
            textSink.accept(sequence == null ? "" : sequence);
        }
    }

    public final void setText(CharSequence text) { accept(text); }

    /** An enabled group takes taps; a disabled one shows its disabled state. */
    public final void setEnabled(boolean enabled) { setDisabled(!enabled); }
}
