// Stand-in for the scene graph's drag listener (scenes.events.ActorMoveEventListener): an input
// listener that takes the touch that goes down on its actor and keeps the actor under the pointer
// as it is dragged, where it was grabbed (so a lift that a subclass adds after each move holds, not grows).
package com.badlogic.gdx.scenes.events;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;

public class ActorMoveEventListener extends com.badlogic.gdx.scenes.scene2d.h {
	private final Vector2 grab = new Vector2();
	private int pointer = -1;

	@Override public boolean a(InputEvent event, float x, float y, int pointer, int button) {
		if (this.pointer != -1) return false;
		this.pointer = pointer;
		Vector2 at = parentPoint(event.f, new Vector2(event.b, event.c));
		grab.set(event.f.getX() - at.x, event.f.getY() - at.y);
		return true;
	}

	@Override public void a(InputEvent event, float x, float y, int pointer) {
		if (pointer != this.pointer) return;
		Vector2 now = parentPoint(event.f, new Vector2(event.b, event.c));
		event.f.a(now.x + grab.x, now.y + grab.y);
	}

	@Override public void b(InputEvent event, float x, float y, int pointer, int button) {
		if (pointer == this.pointer) this.pointer = -1;
	}

	private static Vector2 parentPoint(b actor, Vector2 stagePoint) {
		return actor.getParent() == null ? stagePoint : actor.getParent().a(stagePoint);
	}
}
