// Stand-in for libGDX's scene2d.ui Container as the project uses it: a group whose
// removeActor(actor, unfocus) takes a child out (the stage drops the focus the child held).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Container extends com.badlogic.gdx.scenes.scene2d.c {
	public boolean removeActor(Actor actor, boolean unfocus) { return g(actor); }
}
