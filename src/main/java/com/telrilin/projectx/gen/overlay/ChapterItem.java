/*
 * Shows a particle scene named by the item's data. Each new value clears the old children and
 * loads the scene through SceneLoader. The scene is centered in this group, and every spine actor
 * found in it is restarted on its current animation so it loops.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.particles.actor.SpineActor;
import com.telrilin.projectx.scene.SceneLoader;

import java.util.ArrayList;

public final class ChapterItem extends NamedGroup {
	@Override
	public final void setData(Object value) {
		String data = (String) value;
		clearChildren();
		super.setData(data);
		// A null result from loadScene leaves the group empty, because the old children were
		// already cleared above.
		ParticleGroup scene = SceneLoader.loadScene(data);
		if (scene != null) {
			scene = ActorBuilders.ofIn(this, scene).align(CreateHelper.Align.CENTER).done();
			ArrayList<SpineActor> actors = com.badlogic.gdx.utils.g.b(ArrayList.class);
			com.badlogic.gdx.scenes.scene2d.m.a(scene, null, SpineActor.NAME_OR_SKELETON_MATCHER, actors);
			// restart the current animation of every spine actor in a loop
			for (SpineActor actor : actors)
				actor.setAnimation(actor.currentAnimationName, true);
			com.badlogic.gdx.utils.g.a(actors);
		}
	}
}
