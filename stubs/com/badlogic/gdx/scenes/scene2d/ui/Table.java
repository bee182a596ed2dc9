// Stand-in for libGDX's scene2d.ui Table, as far as the project uses it: the debug outline setting
// that the stage's debug drawing reads. a(debug) sets it. As libGDX's, it takes touches for its children
// only (a backdrop or dim fill does not catch a tap meant for what lies above it).
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.scenes.scene2d.c {
	public enum Debug { none, all, table, cell, actor }

	public Debug debug = Debug.none;

	public Table() {
		a(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly);
	}

	public void a(Debug debug) {
		this.debug = debug;
		c(debug != Debug.none);
	}
}
