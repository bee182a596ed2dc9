package com.telrilin.projectx.debug;

import cm.common.gdx.builder.Named;
import cm.common.util.functional.Holder;

/**
 * Shows a Named item's name. accept() throws ClassCastException for anything that is not Named.
 */
public class DebugEnumItemView<T extends Named> extends DebugMessageDialog implements Holder {
    protected T item;

    @Override
    public final void accept(Object arg) {
        item = (T) arg;
        accept(item.getName());
    }

    @Override
    public final Object getKey() {
        return item;
    }
}
