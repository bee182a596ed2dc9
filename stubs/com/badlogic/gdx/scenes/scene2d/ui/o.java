// Stand-in for the project's two-item row (obfuscated ui.o): b(first, second) holds two items (the
// second may be null) in place of the ones it held, and sizes the row to the span of its children.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;

public class o extends com.badlogic.gdx.scenes.scene2d.c {
	public Object first, second;

	public void b(Object first, Object second) {
		if (this.first instanceof com.badlogic.gdx.scenes.scene2d.b && this.first != first) g((com.badlogic.gdx.scenes.scene2d.b)this.first);
		if (this.second instanceof com.badlogic.gdx.scenes.scene2d.b && this.second != second) g((com.badlogic.gdx.scenes.scene2d.b)this.second);
		this.first = first;
		this.second = second;
		c(CreateHelper.b(H), CreateHelper.c(H));
	}
}
