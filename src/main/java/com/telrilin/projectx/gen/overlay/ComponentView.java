package com.telrilin.projectx.gen.overlay;

/**
 * A list row that shows its value as text in its "text" label; an empty value hides the row.
 */
public class ComponentView extends NamedGroup<Object> {

    @Override
    public void setData(Object value) {
        super.setData(value);
        b(value != null);
        if (value != null) {
            b("text", (CharSequence) String.valueOf(value));
        }
    }
}
