// Stand-in helper of the scene graph under its plain name (the obfuscated m extends it):
// findContainer(actor) is the nearest ancestor of the actor that is a ui.Container, or null.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.scenes.scene2d.ui.Container;

public class Scene2dUtils {
	public static Container findContainer(Actor actor) {
		for (Actor p = actor == null ? null : actor.parent; p != null; p = p.parent)
			if (p instanceof Container) return (Container)p;
		return null;
	}
}
