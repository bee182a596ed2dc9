/*
 * Shows a panel with a backdrop, a monster image from "spine/ch0-basement>monsterback" and a glow
 * image centered on the backdrop. The glow uses the "base-generic>light-9" nine-patch. Input moves
 * the touched target over 0.5 seconds so that the event point is its center, clamped to keep it
 * inside its range. With AppContext.instance.enabled one listener handles this; otherwise two
 * drag-style callbacks do the same move. slideIn places the monster just outside the backdrop on
 * one side, sends it 2000 scaled units across, passes onDone along and plays the haste sound.
 */
package com.telrilin.projectx.screen.components;

import cm.common.gdx.api.assets.AssetCacheApi;
import cm.common.gdx.api.audio.AudioApi;
import cm.common.gdx.app.AppContext;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.MathUtils;

import com.badlogic.gdx.math.d;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.m;

public class MonsterHastePanel extends c {
	b backdrop = ActorBuilders.ofIn(this, new b()).tint().build();
	com.badlogic.gdx.scenes.scene2d.ui.e monsterImage = ActorBuilders.imageNamedIn(this, "spine/ch0-basement>monsterback").setDebug(false).build();
	com.badlogic.gdx.scenes.scene2d.ui.e glowImage = ActorBuilders.emptyImage(this).alignRelative(backdrop, CreateHelper.Align.CENTER).build();

	public MonsterHastePanel() {
		com.badlogic.gdx.scenes.scene2d.utils.m lightRegion = AppCore.getService(AssetCacheApi.class).getNinePatchDrawable("base-generic>light-9");
		glowImage.b(lightRegion);
		// The backdrop values are set from half of the glow image's two values, read right after
		// the nine-patch is applied.
		backdrop.c(glowImage.a() * 0.5f, glowImage.b() * 0.5f);
		m.a(glowImage);
		if (AppContext.instance.enabled) {
			a(new com.badlogic.gdx.scenes.scene2d.h() {
				@Override
				public boolean c(InputEvent e, float x, float y) {
					// The target is the event's own target, so whichever child was hit is the one
					// moved.
					b target = e.f;
					target.j();
					// x is e.b minus half of target.t, clamped to [0, k_2.t - target.t]. For
					// example, e.b = 300, t = 100 and k_2.t = 800 give 250, while e.b = 20 gives
					// -30, which is clamped to 0. y works the same way with e.c and u_2.
					target.a(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtils.clampFloatBetween(e.b - target.t * 0.5f, 0, target.k_2.t - target.t),
							MathUtils.clampFloatBetween(e.c - target.u_2 * 0.5f, 0, target.k_2.u_2 - target.u_2),
							0.5f, com.badlogic.gdx.math.d.x));
					// Returning false means the event is not claimed as handled.
					return false;
				}
			});
		} else {
			a(new com.badlogic.gdx.scenes.scene2d.utils.a() {
				@Override
				public void b(InputEvent e, float sX, float sY, int targetHandle, int button) {
					// Both callbacks repeat the same clamped move, so starting a drag and moving
					// during it both keep the target under the pointer.
					b target = e.f;
					target.j();
					target.a(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtils.clampFloatBetween(e.b - target.t * 0.5f, 0, target.k_2.t - target.t),
							MathUtils.clampFloatBetween(e.c - target.u_2 * 0.5f, 0, target.k_2.u_2 - target.u_2),
							0.5f, com.badlogic.gdx.math.d.x));
				}

				@Override
				public void a(InputEvent e, float dX, float dY, float x, float y) {
					b target = e.f;
					target.j();
					target.a(com.badlogic.gdx.scenes.scene2d.a.b.a(MathUtils.clampFloatBetween(e.b - target.t * 0.5f, 0, target.k_2.t - target.t),
							MathUtils.clampFloatBetween(e.c - target.u_2 * 0.5f, 0, target.k_2.u_2 - target.u_2),
							0.5f, com.badlogic.gdx.math.d.x));
				}
			});
		}
	}

	public final void slideIn(boolean left, Runnable onDone) {
		monsterImage.b(true);
		if (left) {
			// The left case starts 100 scaled units further left and 50 lower than the
			// outside-left spot, and moves +2000 on x in 0.6 seconds. The right case mirrors this
			// with +100 and -2000.
			CreateHelper.a(monsterImage, backdrop, CreateHelper.Align.OUTSIDE_CENTER_LEFT, m.c(-100f), m.d(-50f));
			monsterImage.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.b(m.c(2000f), m.d(0f), 0.6f, d.E),
					com.badlogic.gdx.scenes.scene2d.a.b.b(onDone), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
		} else {
			CreateHelper.a(monsterImage, backdrop, CreateHelper.Align.OUTSIDE_CENTER_RIGHT, m.c(100f), m.d(-50f));
			monsterImage.a(com.badlogic.gdx.scenes.scene2d.a.b.b(
					com.badlogic.gdx.scenes.scene2d.a.b.b(m.c(-2000f), m.d(0f), 0.6f, d.E),
					com.badlogic.gdx.scenes.scene2d.a.b.b(onDone), com.badlogic.gdx.scenes.scene2d.a.b.a(false)));
		}

		// The sound starts as soon as the slide is scheduled, without waiting for the motion or
		// onDone.
		AudioApi audio = AppCore.getService(AudioApi.class);
		audio.playSoundAtVolume("ch0_monster_haste", 1f);
	}

}
