/*
 * On its first act, it calls start() or stop() on its target ParticleActor, depending on the
 * looping flag. createLooping or createOnce sets that flag right after ActionFactory.obtain.
 * a(Actor) rejects any non-null target that is not a ParticleActor through CommonUtils.fail.
 */
package com.telrilin.projectx.particles.actor;

import cm.common.util.misc.CommonUtils;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.ActionFactory;

public class ParticleEffectAction extends Action {
	private boolean looping;

	@Override
	public final boolean act(float delta) {
		if (looping) {
			((ParticleActor)b_3).start();
		} else {
			((ParticleActor)b_3).stop();
		}
		// Returning true ends the action after this single act.
		return true;
	}

	@Override
	public final void a(Actor actor) {
		if (actor != null && !(actor instanceof ParticleActor)) {
			CommonUtils.fail("Actor should be ParticleActor");
		} else {
			super.a(actor);
		}
	}

	public static ParticleEffectAction createLooping() {
		ParticleEffectAction action = ActionFactory.obtain(ParticleEffectAction.class);
		action.looping = true;
		return action;
	}

	public static ParticleEffectAction createOnce() {
		ParticleEffectAction action = ActionFactory.obtain(ParticleEffectAction.class);
		action.looping = false;
		return action;
	}
}
