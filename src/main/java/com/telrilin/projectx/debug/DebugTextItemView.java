package com.telrilin.projectx.debug;

import cm.common.util.functional.Holder;

/**
 * Shows a plain string. A non-String argument throws ClassCastException in set().
 */
public class DebugTextItemView extends DebugMessageDialog implements Holder {
    protected String text;

    @Override
    public final void set(Object arg) {
        text = (String) arg;
        accept(text);
    }

    @Override
    public final Object get() {
        return text;
    }
}
