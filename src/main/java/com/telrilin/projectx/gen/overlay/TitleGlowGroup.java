/*
 * Title with a glow and optional particles, driven in two steps. setup records the glow's layout
 * position in glowX and glowY. animateIn puts title and glow back into a start state at that
 * position and calls stop on the particles. dispose sets the glow to 0.2 times glowX, attaches
 * action sequences to glow and title, and calls start on the particles. Both steps need setup to
 * have run first.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.util.Disposable;

import com.telrilin.projectx.particles.actor.ParticleActor;

public final class TitleGlowGroup extends NamedGroup<Object> implements Disposable {
	private com.badlogic.gdx.scenes.scene2d.ui.f title;
	private ParticleActor particles;
	private com.badlogic.gdx.scenes.scene2d.b glow;

	private float glowX, glowY;

	@Override
	public final void setup() {
		super.setup();
		title = (com.badlogic.gdx.scenes.scene2d.ui.f) findActor("title");
		glow = findActor("glow");
		// These values are the reset point for animateIn and the base for dispose, e.g. a glow
		// laid out at x 300 is set to 60 when dispose begins.
		glowX = glow.x_2;
		glowY = glow.y;
		com.badlogic.gdx.scenes.scene2d.m.f(glow);
		particles = (ParticleActor) findActor("particles");
	}

	public final void animateIn() {
		com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[]{title, glow});
		com.badlogic.gdx.scenes.scene2d.m.b(1f, title);
		com.badlogic.gdx.scenes.scene2d.m.b(0f, glow);
		glow.e(glowX, glowY);
		title.f(1f, 1f);
		if (particles != null) {
			particles.stop();
			particles.b(false);
		}
	}

	public final void reset() { animateIn(); }

	@Override
	public final void dispose() {
		com.badlogic.gdx.scenes.scene2d.m.f(title);
		// animate glow
		glow.e(0.2f * glowX, glowY);
		glow.a(com.badlogic.gdx.scenes.scene2d.a.b.d(
				com.badlogic.gdx.scenes.scene2d.a.b.c(
						com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.25f, null),
						com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.75f, null)),
				com.badlogic.gdx.scenes.scene2d.a.b.d(glowX, glowY, 0.4f, com.badlogic.gdx.math.d.m)
		));
		// animate title
		title.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
				com.badlogic.gdx.scenes.scene2d.a.b.b(0.2f),
				com.badlogic.gdx.scenes.scene2d.a.j.a(1.05f, 0.1f),
				com.badlogic.gdx.scenes.scene2d.a.j.a(1f, 0.3f, com.badlogic.gdx.math.d.M)
		));
		// particles may be null; animateIn and dispose both skip it in that case.
		if (particles != null) {
			particles.b(true);
			particles.start();
		}
	}
}
