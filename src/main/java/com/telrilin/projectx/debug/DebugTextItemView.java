package com.telrilin.projectx.debug;

import cm.common.util.functional.Holder;

/**
 * Shows a plain string. A non-String argument throws ClassCastException in accept().
 */
public class DebugTextItemView extends DebugMessageDialog implements Holder {
    protected String text;

    @Override
    public final void accept(Object arg) {
        text = (String) arg;
        accept(text);
    }

    @Override
    public final Object getKey() {
        return text;
    }
}
