/*
 * Keeps its own ParticleEffect, built from the one passed in, and both advances and draws the
 * emitters itself in the override a(batch, parentAlpha). The override a(delta) stores the frame
 * delta that the draw then uses, so it must run earlier in the frame. If it never runs, the stored
 * delta stays 0 and particles are drawn but not advanced. start and stop reset emitter fields and
 * set running; paused skips the draw entirely. r() passes r_2 and s_2 to every emitter, and h and
 * e pass a scale to the effect.
 */
package com.telrilin.projectx.particles.actor;

import cm.common.util.Disposable;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

public final class ParticleActor extends com.badlogic.gdx.scenes.scene2d.b implements Disposable {
	private ParticleEffect effect;

	public ParticleActor(ParticleEffect effect) {
		b(true);
		this.effect = new ParticleEffect(effect);

	}

	public void start() {
		paused = false;
		running = true;
		ParticleEffect effect = this.effect;
		int i = 0;
		for (int n = effect.a.b; i < n; i++) {
			ParticleEmitter emitter = effect.a.a(i);
			// q and p are reset together, so the count the draw keeps in p matches the true
			// entries of q, which are the only slots it visits.
			emitter.v = 0;
			emitter.x = emitter.w;
			boolean[] active = emitter.q;
			for (int i3 = 0, n3 = active.length; i3 < n3; i3++) {
				active[i3] = false;
			}
			emitter.p = 0;
			emitter.r = true;
			emitter.s = false;
			emitter.a();
		}
	}

	public void stop() {
		ParticleEffect effect = this.effect;
		int i = 0;
		for (int n = effect.a.b; i < n; i++) {
			ParticleEmitter emitter = effect.a.a(i);
			// With s set and x moved to w, the next draw takes the branch where x is not below w,
			// and s makes it skip adding. Particles already alive are still updated and drawn
			// until they end.
			emitter.s = true;
			emitter.x = emitter.w;
		}
		running = false;
	}

	private float delta = 0.0f;

	public boolean paused;
	public boolean running;

	@Override
	public void a(float delta) {
		this.delta = delta;
		super.a(delta);
	}

	@Override
	protected void r() {
		super.r();

		ParticleEffect effect = this.effect;
		float x = this.r_2;
		float y = this.s_2;
		int i = 0;
		for (int n = effect.a.b; i < n; i++) {
			effect.a.a(i).a(x, y);
		}
	}

	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a batch, float parentAlpha) {
		// Returning here also stops j from accumulating, so paused particles freeze instead of
		// catching up later.
		if (paused) {
			return;
		}
		float x = this.r_2;
		float y = this.s_2;
		Array emitters = this.effect.a;
		int i = 0;
		for (int n = emitters.b; i < n; i++) {
			ParticleEmitter emitter = (ParticleEmitter)emitters.a(i);
			// A is cleared around a(x, y) and then restored, so this call runs with A false while
			// the emitter keeps its own setting.
			boolean flipYBoolean = emitter.A;
			emitter.A = false;
			emitter.a(x, y);
			emitter.A = flipYBoolean;
		}

		ParticleEffect effect = this.effect;
		float delta = this.delta;
		int j = 0;
		for (int l = effect.a.b; j < l; j++) {
			ParticleEmitter emitter = effect.a.a(j);
			// j holds milliseconds. A delta of 0.0166 adds 16.6, of which 16 is used and 0.6 kept;
			// the next such frame then reaches 17.2 and uses 17.
			emitter.j += delta * 1000.f;
			if (emitter.j < 1) {
				// Less than a millisecond accumulated: draw the active particles without updating them.
				if (emitter.D) {
					batch.a(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				else if (emitter.C) {
					batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
				}
				else {
					batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}

				ParticleEmitter.Particle[] particles = emitter.l;
				boolean[] active = emitter.q;
				for (int i2 = 0, particlesN2 = active.length; i2 < particlesN2; i2++) {
					if (active[i2])
						particles[i2].a(batch);
				}

				if (emitter.E && (emitter.C || emitter.D)) {
					batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
				}
				continue;
			}
			int deltaMillisI = (int)emitter.j;
			emitter.j -= deltaMillisI;

			if (emitter.D) {
				batch.a(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}
			else if (emitter.C) {
				batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE);
			}
			else {
				batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			ParticleEmitter.Particle[] particles = emitter.l;
			boolean[] active = emitter.q;
			int activeCount = emitter.p;
			for (int i2 = 0, particlesN2 = active.length; i2 < particlesN2; i2++) {
				if (!active[i2]) continue;
				if (emitter.a(particles[i2], delta, deltaMillisI))
					particles[i2].a(batch);
				else {
					active[i2] = false;
					activeCount--;
				}
			}
			emitter.p = activeCount;

			if (emitter.E && (emitter.C || emitter.D)) {
				batch.a(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
			}

			// While z is below y, z gains this frame's milliseconds and adding is skipped.
			// Starting from z 0 with y 100 and 16 ms frames, z runs 16, 32 and on to 112 over
			// seven frames, and the eighth frame proceeds.
			if (emitter.z < emitter.y) {
				emitter.z += deltaMillisI;
				continue;
			}

			// Add new particles.
			if (emitter.r) {
				emitter.r = false;
				int activeCount2 = emitter.p;
				if (activeCount2 != emitter.n) {
					active = emitter.q;
					for (int i2 = 0, particlesN2 = active.length; i2 < particlesN2; i2++) {
						if (!active[i2]) {
							emitter.b(i2);
							active[i2] = true;
							emitter.p = activeCount2 + 1;
							break;
						}
					}
				}
			}

			// Add particles over emission time.
			if (emitter.x < emitter.w)
				emitter.x += deltaMillisI;
			else {
				if (!emitter.B || emitter.s) continue;
				emitter.a();
			}
			emitter.v += deltaMillisI;
			// If t + u * a.a(x / w) gives 50, the interval is 1000 / 50 = 20 ms, and a v of 45
			// asks for 2 additions. addCount is capped by n minus the count left after the update
			// pass. The modulo also drops any backlog the cap held back: a cap of 1 leaves 25,
			// then 5.
			float emission = emitter.t + emitter.u * emitter.a.a(emitter.x / (float)emitter.w);
			if (emission > 0) {
				emission = 1000 / emission;
				if (emitter.v >= emission) {
					int addCount = Math.min((int)(emitter.v / emission), emitter.n - activeCount);
					emitter.v -= addCount * emission;
					emitter.v %= emission;
					emitter.a(addCount);
				}
			}
			// Tops p up to m; for example, m 5 and p 3 calls a(2).
			if (emitter.p < emitter.m)
				emitter.a(emitter.m - emitter.p);
		}
	}

	@Override
	public void h(float scale) {
		effect.a(scale);
		super.h(scale);
	}

	@Override
	public void e(float width, float height) {
		// The smaller side is used, so 40 by 100 passes 40.
		effect.a(Math.min(width, height));
		super.e(width, height);
	}

	@Override
	public void dispose() {
		start();
	}

	public void setPosition(Vector2 position) {
		a(position.x, position.y);
	}

	/**
	 * Removes every live particle at once. Emission is left as it is, so after stop nothing
	 * shows until start.
	 */
	public void b() {
		ParticleEffect effect = this.effect;
		for (int i = 0, n = effect.a.b; i < n; i++) {
			ParticleEmitter emitter = effect.a.a(i);
			java.util.Arrays.fill(emitter.q, false);
			emitter.p = 0;
		}
	}
}
