/*
 * Dialogue view fed by a HopaNode: set stores the node and shows its dialogNode, and provide
 * returns the stored node. Taps on dialog_bg call autoAnswer, and autoAdvance is turned off.
 * createDismissListener builds a listener that calls SpineCommandProcessor.proceed with the stored
 * node and 0.2f only when dialogPanel.skipTyping() returns false.
 */
package com.telrilin.projectx.dialogue;

import cm.common.util.functional.Slot;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.protocol.activity.HopaNode;
import com.telrilin.projectx.utils.SpineCommandProcessor;

public final class TapDialogue extends DialogueBase implements Slot {
    HopaNode dialogueData;

    @Override
    public final void set(Object arg) {
        // A non-HopaNode argument throws ClassCastException, and a null argument throws
        // NullPointerException on the next line.
        dialogueData = (HopaNode) arg;
        a(dialogueData.dialogNode);
    }

    public final void setData(Object arg) { set(arg); }

    @Override
    public final Object provide() {
        return dialogueData;
    }

    public TapDialogue() {
        hud.k();
        hud.findActor("dialog_bg").a(new e() {
            @Override
            public final void a(InputEvent event) {
                dialogPanel.autoAnswer();
            }
        });
        dialogPanel.autoAdvance = false;
    }

    public static e createDismissListener(final TapDialogue dialogue) {
        return new e() {
            @Override
            public final void a(InputEvent event) {
                TapDialogue dialog = dialogue;
                // With no dialogue given, the listener uses the event's f field cast to
                // TapDialogue, so it must then be attached to a TapDialogue.
                if (dialog == null) {
                    dialog = (TapDialogue) event.f;
                }
                if (!dialog.dialogPanel.skipTyping()) {
                    SpineCommandProcessor.proceed(dialog, dialog.dialogueData, 0.2f);
                }
            }
        };
    }
}
