// Stand-in for libGDX's scene2d.ui Table, as far as the project uses it: the debug outline setting
// that the stage's debug drawing reads. a(debug) sets it. It takes touches as any group does: the project
// builds it only as ui.d, whose backdrops carry tap listeners and whose frames their builders make untouchable.
package com.badlogic.gdx.scenes.scene2d.ui;

public class Table extends com.badlogic.gdx.scenes.scene2d.c {
	public enum Debug { none, all, table, cell, actor }

	public Debug debug = Debug.none;

	public void a(Debug debug) {
		this.debug = debug;
		c(debug != Debug.none);
	}
}
