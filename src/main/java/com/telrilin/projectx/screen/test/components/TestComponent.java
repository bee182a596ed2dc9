package com.telrilin.projectx.screen.test.components;

import com.telrilin.projectx.gen.overlay.NamedGroup;

/**
 * A row of the test screens: its value's text in "text", and the value's class in "type".
 */
public class TestComponent extends NamedGroup<Object> {

    @Override
    public void setData(Object value) {
        super.setData(value);
        b("text", (CharSequence) String.valueOf(value));
        b("type", (CharSequence) (value == null ? "" : value.getClass().getSimpleName()));
    }
}
