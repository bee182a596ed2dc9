/*
 * Maps a font name string to its Font via Font.findByName, which is called a second time when
 * assertions are enabled.
 */
package com.telrilin.projectx.gen;

import cm.common.util.Callbacks;

/** Resolves a font by its name. */
public class FontLookup implements Callbacks.Function {

    @Override
    public final Object apply(Object state) {
	String fontName = (String) state;
	assert Font.findByName(fontName) != null;
	return Font.findByName(fontName);
    }

}
