package com.telrilin.projectx.utils;

import com.badlogic.gdx.utils.v;

/**
 * Reads a scene item's custom vars, written "key:value;key:value". A value runs from the first ':' to
 * the next ';', so it may hold further ':'. The values of the last parse stay in values until the next.
 */
public final class CustomVarsParser {
    public final v<String, String> values = new v<String, String>();

    public CustomVarsParser parse(String customVars) {
        values.a();
        if (customVars != null) {
            for (String entry : customVars.split(";")) {
                int sep = entry.indexOf(':');
                if (sep > 0) {
                    values.a(entry.substring(0, sep).trim(), entry.substring(sep + 1));
                }
            }
        }
        return this;
    }

    public String get(String key) {
        return values.a(key);
    }

    public String getString(String key) {
        return values.a(key);
    }

    /** A missing or unreadable value gives 0. */
    public float getFloat(String key) {
        try {
            return Float.parseFloat(values.a(key).trim());
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
