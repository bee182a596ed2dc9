package com.telrilin.projectx.particles.actor;

import cm.common.util.Disposable;

import com.badlogic.gdx.math.Vector2;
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

	/**
	 * Moves the actor into the group just below the anchor (on top of the group when the anchor is
	 * null), keeping its place on the stage.
	 */
	public final void attach(Actor anchor, Actor actor) {
		Vector2 position = actor.localToStageCoordinates(new Vector2());
		if (anchor != null && anchor.getParent() != null) {
			anchor.getParent().b(anchor, actor);
		} else {
			a(actor);
		}
		actor.getParent().stageToLocalCoordinates(position);
		actor.setPosition(position.x, position.y);
	}

	/** Disposes the disposable children (particle effects), then clears the group. */
	public final void dispose() {
		Array children = H;
		for (int i = 0; i < children.b; i++) {
			if (children.a(i) instanceof Disposable) ((Disposable) children.a(i)).dispose();
		}
		E();
	}

	/** A child by name, else the scene's actor of that name that has left the group (an item moved into an inventory slot). */
	@Override
	public <T extends com.badlogic.gdx.scenes.scene2d.b> T o(String name) {
		T found = super.o(name);
		return found != null || namedActors == null ? found : (T) namedActors.a(name);
	}

	@Override
	public final void E() {
		super.E();
		if (namedActors != null) {
			namedActors.a();
		}
	}
}
