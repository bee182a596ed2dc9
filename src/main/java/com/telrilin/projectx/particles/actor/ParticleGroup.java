package com.telrilin.projectx.particles.actor;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.v;

public class ParticleGroup extends com.badlogic.gdx.scenes.scene2d.c {
	/** Actors stored by name. */
	public v<String,? extends Actor> namedActors;

	/**
	 * Returns null when no name map is attached. The cast is unchecked, so a wrong T fails at the
	 * caller.
	 */
	public final <T extends Actor> T findNamedActor(String key) {
		return namedActors == null ? null : (T)namedActors.a(key);
	}

	/**
	 * Returns the first direct child of type e, or null; deeper descendants are not searched.
	 */
	public final e findDialog() {
		Array children = H;
		for (int i = 0; i < children.b; i++) {
			if (children.a(i) instanceof e) {
				return (e)children.a(i);
			}
		}
		return null;
	}

	@Override
	public final void E() {
		super.E();
		if (namedActors != null) {
			namedActors.a();
		}
	}
}
