/*
 * Combo meter with five combo levels, labelled x2 to x6. setup looks up the bars, particle
 * effects, labels, shadows and smoke actors by name, then calls reset, so reset and setLevel need
 * setup first. setLevel plays the level's combo sound, updates labels and shadows, and passes
 * level × 0.2 and a matching x position to the bars and effects. animateLevel then steps the level
 * down one at a time, timed by ItemHuntController.getRequiredAmount, until level 1 ends the chain
 * and stops the effects. While stopped is true, a(delta) skips the superclass.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.api.assets2.AssetDescriptor;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppCore;
import cm.common.util.array.ArrayUtils;

import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.badlogic.gdx.scenes.scene2d.ui.f;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.gen.Audio;
import com.telrilin.projectx.particles.actor.ParticleActor;

public final class HogProgressPanel extends ComboBar {
	/**
	 * Indexed by level - 1, so level 1 plays combo_x2 and level 5 plays combo_x6; a level with no
	 * entry gives null and plays no sound.
	 */
	public static AssetDescriptor[] comboSounds = { Audio.BaseSounds.combo_x2, Audio.BaseSounds.combo_x3, Audio.BaseSounds.combo_x4,
		Audio.BaseSounds.combo_x5, Audio.BaseSounds.combo_x6 };
	/**
	 * Sizes every per-level array; the name tables in setup hold exactly five entries, so both
	 * must change together.
	 */
	public static int comboCount = 5;
	public TimedVisibilityActor hogProgress, hogIceProgress;
	public ParticleActor effect1, effect2;
	public e iceBackground;
	public f[] comboLabels = new f[comboCount], comboShadows = new f[comboCount];
	public ParticleActor[] smokeEffects = new ParticleActor[comboCount];
	public boolean iceEnabled = false;
	public boolean stopped = false;
	public boolean keepVisible;

	public HogProgressPanel() {
		keepVisible = true;
	}

	@Override public void setup() {
		super.setup();
		hogProgress = (TimedVisibilityActor) findActor("hog_progress");
		hogIceProgress = (TimedVisibilityActor) findActor("hog_ice_progress");
		iceBackground = (e) findActor("ice_bg");
		effect1 = (ParticleActor) findActor("effect1");
		effect2 = (ParticleActor) findActor("effect2");

		String[] names = { "x2", "x3", "x4", "x5", "x6" };
		String[] shadows = { "x2s", "x3s", "x4s", "x5s", "x6s" };
		String[] smokes = { "smoke0", "smoke1", "smoke2", "smoke3", "smoke4" };

		for (int i = 0; i < comboCount; i++) {
			comboLabels[i] = (f) findActor(names[i]);
			comboShadows[i] = (f) findActor(shadows[i]);
			smokeEffects[i] = (ParticleActor) findActor(smokes[i]);
		}
		// reset runs last because it reads every actor found above.
		reset();
	}
    
	/**
	 * As a field initialiser it is looked up when the panel is constructed, before setup.
	 */
	public final ItemHuntController levelTimings = AppCore.getService(ItemHuntController.class);

	public final void setLevel(int level) {
		resetEffects();
		AssetDescriptor sound = ArrayUtils.getOrNull(comboSounds, level - 1);
		if (sound != null) {
			AppCore.getService(AudioApi.class).playSound(sound.getName());
		}

		for (int i = 0; i < comboCount; i++) {
			// For level 3, labels 0 to 2 (x2 to x4) get 1 and labels 3 and 4 get 0, while the
			// first three shadows get b(false) and the rest get b(true).
			com.badlogic.gdx.scenes.scene2d.m.b(i < level ? 1f : 0f, comboLabels[i]);
			comboShadows[i].b(i >= level);
		}
		if (level > 0) {
			// Effects start only when not already running, so repeated setLevel calls during a
			// combo do not restart them.
			if (!effect1.running) {
				effect1.start();
			}
			if (!effect2.running) {
				effect2.start();
			}
			com.badlogic.gdx.scenes.scene2d.m.a(true, effect1, effect2);

			// Each level is a fifth of the bar. Level 3 gives rawProgress 0.6 and progressX =
			// hogProgress.r_2 + 0.6 × hogProgress.t, which is passed with progressY to both
			// effects.
			float rawProgress = level * 0.2f;
			float progressX = hogProgress.r_2 + hogProgress.t * rawProgress;
			float progressY = hogProgress.f();
			float animationTime = 0.1f;
			hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(rawProgress, animationTime, com.badlogic.gdx.math.d.z));
			if (iceEnabled) {
				hogIceProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(rawProgress, animationTime, com.badlogic.gdx.math.d.z));
			}
			effect1.a(com.badlogic.gdx.scenes.scene2d.a.b.a(progressX, progressY, animationTime, com.badlogic.gdx.math.d.z));
			effect2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(progressX, progressY, animationTime, com.badlogic.gdx.math.d.z));
			// The step-down starts with the same 0.1 duration as its pre-delay.
			animateLevel(level, animationTime);
		} else {
			// Level 0 or below passes 0 to the bars and stops both effects without scheduling any
			// step-down.
			hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(0.0F, 0.1f));
			if (iceEnabled) {
				hogIceProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(0.0F, 0.1f));
			}
			effect1.stop();
			effect2.stop();
		}
	}

	public final void animateLevel(final int level, float preDelay) {
		// The required amount is scaled by 0.001. For example, 2500 gives 2.5 per step, and with
		// preDelay 0.1 fadeOutTime is 2.4.
		float animationDuration = levelTimings.getRequiredAmount(level + 1) * 0.001f;
		final float fadeOutTime = animationDuration - preDelay;
		// The sequence holds preDelay, a runnable that recomputes the level-below position and
		// passes fadeOutTime to each actor, fadeOutTime again, and a runnable that recurses or
		// finishes.
		a(com.badlogic.gdx.scenes.scene2d.a.b.c(
			com.badlogic.gdx.scenes.scene2d.a.b.b(preDelay),
			com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
			@Override public void run() {
				// For level 1 this is 0, the same start point reset uses.
				final float rawProgress = (level - 1) * 0.2f;
				final float progressX = hogProgress.r_2 + hogProgress.t * rawProgress;
				final float progressY = hogProgress.f();

				hogProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(rawProgress, fadeOutTime));
				if (iceEnabled) {
					hogIceProgress.a(com.badlogic.gdx.scenes.scene2d.a.s.a(rawProgress, fadeOutTime));
				}
				effect1.a(com.badlogic.gdx.scenes.scene2d.a.b.a(progressX, progressY, fadeOutTime, null));
				effect2.a(com.badlogic.gdx.scenes.scene2d.a.b.a(progressX, progressY, fadeOutTime, null));

				// Indexing with level - 1 needs level of at least 1; setLevel calls this only for
				// levels above 0, and the recursion stops at 1.
				comboLabels[level - 1].a(com.badlogic.gdx.scenes.scene2d.a.b.a(fadeOutTime, com.badlogic.gdx.scenes.scene2d.a.b.d(0f, 0.1f, null)));
				comboShadows[level - 1].a(com.badlogic.gdx.scenes.scene2d.a.b.a(fadeOutTime, com.badlogic.gdx.scenes.scene2d.a.b.a(true)));
			}
		}),
			com.badlogic.gdx.scenes.scene2d.a.b.b(fadeOutTime),
			com.badlogic.gdx.scenes.scene2d.a.b.b(new Runnable() {
			@Override public void run() {
				// The recursion passes preDelay 0, so each later step lasts its full time. At
				// level 1 the chain ends with m.b on the panel and both bars, and the effects
				// stop.
				if (level > 1) {
					animateLevel(level - 1, 0.f);
				} else {
					com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[] { HogProgressPanel.this, hogProgress, hogIceProgress });
					stopEffects();
				}
			}
		})));
	}

	public final void reset() {
		resetEffects();
		stopEffects();
		hogProgress.b(0.0F);
		hogIceProgress.b(0.0F);
		float x = hogProgress.r_2;
		float y = hogProgress.f();
		// Effects are placed at the point that rawProgress 0 gives in setLevel, the bar's r_2 and
		// f().
		effect1.a(x, y);
		effect2.a(x, y);
		com.badlogic.gdx.scenes.scene2d.m.a(false, hogIceProgress, iceBackground);
		com.badlogic.gdx.scenes.scene2d.m.c(0.0F, comboLabels);
		com.badlogic.gdx.scenes.scene2d.m.c(true, comboShadows);

		for (int i = 0; i < comboCount; i++) {
			smokeEffects[i].stop();
			smokeEffects[i].b(false);
		}
	}

	private void resetEffects() {
		com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[] { this, hogProgress, hogIceProgress, effect1, effect2 });
		com.badlogic.gdx.scenes.scene2d.m.b(comboLabels);
		com.badlogic.gdx.scenes.scene2d.m.b(comboShadows);
	}

	@Override public final void a(float delta) {
		// While stopped is true, super.a(delta) does not run in any frame.
		if (stopped)
			return;
		super.a(delta);
	}

	public final void stopEffects() {
		com.badlogic.gdx.scenes.scene2d.m.b(new com.badlogic.gdx.scenes.scene2d.b[] { effect1, effect2 });
		effect1.stop();
		effect2.stop();
	}
}
