package com.telrilin.projectx.screen.test.items;

import com.telrilin.projectx.gen.overlay.NamedGroup;

/**
 * An item of the test screens: its text in "name"; an empty item hides the actor.
 */
public class TestItemActor extends NamedGroup<Object> {

    @Override
    public void setData(Object item) {
        super.setData(item);
        b(item != null);
        b("name", (CharSequence) String.valueOf(item));
    }
}
