// Stand-in for the project's model-bound group that named groups build on (obfuscated ui.v), a ui.p
// whose model is also reachable as model (set before the hook G() runs). a(over) is told when a pointer comes over the group
// (true) or leaves it (false); t_() tells whether one is over it.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class v<T> extends p<T> {
	public T model;
	private boolean over;

	public v() {
		super.a(new com.badlogic.gdx.scenes.scene2d.h() { // not the overridable a(listener): a widget may forward it to a child it has not built yet
			@Override public void a(InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.b fromActor) {
				if (fromActor == null || !fromActor.b(v.this)) v.this.a(true);
			}

			@Override public void b(InputEvent event, float x, float y, int pointer, com.badlogic.gdx.scenes.scene2d.b toActor) {
				if (toActor == null || !toActor.b(v.this)) v.this.a(false);
			}
		});
	}

	@Override public void a(T model) {
		this.model = model;
		super.a(model);
	}

	public void a(boolean over) { this.over = over; }

	public boolean t_() { return over; }
}
