package com.telrilin.projectx.gen.overlay;

import cm.common.util.functional.Setter;
import com.badlogic.gdx.scenes.scene2d.m;

public class RestoreGameSlot extends SelectableGroup<AnswerPanel> implements Setter {
    private String slotName;

    @Override
    public final void set(Object value) {
        // The value must be a String: the slot's letter (setDataValue "A".."D"), kept and shown on
        // its text child. The slot keeps its scene name, by which the screen finds it.
        setText(slotName = (String) value);
    }

    public RestoreGameSlot() {
        toggleOnClick = false;
    }


    /** The form the screen hands a slot its panel in (setValue): the panel is linked into the slot. */
    @Override
    public final void accept(AnswerPanel answer) {
        link(answer);
    }

    public final void link(AnswerPanel answer) {
        m.f(this);
        I = true;
        m.e(this);
        m.d(model);
        super.accept(answer);

        // With a non-null item, both the "image" and "imageBg" children must exist. The answer
        // panel is fitted to "imageBg", not "image".
        if (model != null) {
            a(findActor("image"), model);
            findActor("image").A.a = 0;
            answer.fitToTarget(findActor("imageBg"));
        }
        A.a = 1f;
    }
}
