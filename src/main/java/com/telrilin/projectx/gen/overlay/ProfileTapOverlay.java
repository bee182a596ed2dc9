/*
 * Shows a HogItem's image in an avatar image inside a tap zone and runs transitions when the item
 * changes. colorMix holds a single mix weight: setScale clamps into it, getWeight reads it back,
 * and setSilhouetteEnabled attaches it with the silhouette shader to avatarGroup. setup must run
 * first, since it attaches tapListener to the "tapzone" child, zeroes the weight and activates the
 * zone. setActive then swaps the "background" and "disabled_bg" children.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.builder.WeightedScalable;
import cm.common.gdx.GdxPlatform;
import cm.common.gdx.ColorUtils;
import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppContext;
import cm.common.util.Disposable;
import cm.common.util.MathUtils;
import cm.common.util.array.ArrayCallback;

import com.badlogic.gdx.graphics.g2d.ShaderManager;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.telrilin.projectx.hog.HogItem;

public class ProfileTapOverlay extends NamedGroup implements WeightedScalable, Disposable {
	/**
	 * Its b[0] slot is the weight shared by setScale, getWeight and the silhouette shader.
	 */
	com.badlogic.gdx.graphics.g2d.n colorMix = new com.badlogic.gdx.graphics.g2d.n("colorMix", 0.0F);

	public com.badlogic.gdx.scenes.scene2d.ui.e avatarGroup = ActorBuilders.emptyImage(this).build();

@Override
public void setData(Object obj) {
	HogItem newModel = (HogItem)obj;
	// Both flags are taken before super.setData replaces model. The comparison is by reference, so
	// passing the same item again changes nothing beyond the "effect" call.
	boolean hadModel = model != null;
	boolean modelChanged = newModel != model;
	super.setData(newModel);

	a(0.0F, "effect");

	// Computed on every call but read only in the branch for a first model.
	float offset = ScreenSize.ultraWide ? -r_2 : s_2;

	// Three cases: replacing one item with another or with null, setting the first item, and an
	// unchanged item.
	if (modelChanged) {
		if (hadModel) {
			a("effect", new com.badlogic.gdx.scenes.scene2d.a_2[] {
					com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 0.5F, null),
					com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.5F, null) });
			com.badlogic.gdx.scenes.scene2d.a_2[] avatarActions = new com.badlogic.gdx.scenes.scene2d.a_2[2];
			avatarActions[0] = com.badlogic.gdx.scenes.scene2d.a.a.b(1.0F);
			// The targeted action is bound to this overlay and queued after the first avatar
			// action.
			com.badlogic.gdx.scenes.scene2d.a_2 targetedAction = com.badlogic.gdx.scenes.scene2d.a.a.a((ArrayCallback) null);
			targetedAction.b(this);
			avatarActions[1] = targetedAction;
			avatarGroup.a(avatarActions);
			// Clearing to null adds one more action on the overlay itself, with different
			// arguments on ultra-wide screens.
			if (model == null) {
				j();
				if (ScreenSize.ultraWide)
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.0F, com.badlogic.gdx.scenes.scene2d.a.b.a(t * 0.5F, s_2, 0.3F,
							com.badlogic.gdx.math.d.w)));
				else
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(1.0F, com.badlogic.gdx.scenes.scene2d.a.b.a(r_2, -(u_2 * 0.5F), 0.3F,
							com.badlogic.gdx.math.d.w)));
			}
		} else {
			// A first item is placed at once, without the swap actions above.
			alignAvatarToTapZone();

			// On ultra-wide screens offset is -r_2, so this runs when r_2 is positive; otherwise
			// it runs when s_2 is negative.
			if (offset < 0.0F) {
				j();
				if (ScreenSize.ultraWide)
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(0.0F, s_2, 0.3F,
							com.badlogic.gdx.math.d.w));
				else
					a(com.badlogic.gdx.scenes.scene2d.a.b.a(r_2, 0.0F, 0.3F,
							com.badlogic.gdx.math.d.w));
			}
		}
	}
}

	@Override
	public void dispose() {
		// Reapplies the current item's image and its placement against the tap zone.
		alignAvatarToTapZone();
	}

	private void alignAvatarToTapZone() {
		HogItem gender = (HogItem)model;
		// A null model passes null, which clears the avatar's image.
		avatarGroup.b(gender == null ? null : gender.image);
		com.badlogic.gdx.scenes.scene2d.ui.f tapZone = (com.badlogic.gdx.scenes.scene2d.ui.f)findActor("tapzone");

		// The limits are tapZone's t and u_2, each less 40 passed through m.c and m.d. avatarGroup
		// goes to the three-argument m.f only when it passes either limit.
		float maxX = tapZone.t - com.badlogic.gdx.scenes.scene2d.m.c(40.0F);
		float maxY = tapZone.u_2 - com.badlogic.gdx.scenes.scene2d.m.d(40.0F);
		if (avatarGroup.t > maxX || avatarGroup.u_2 >
				maxY)
			com.badlogic.gdx.scenes.scene2d.m.f(avatarGroup, maxX, maxY);
			// This call sits outside the if and runs on every alignment.
			com.badlogic.gdx.scenes.scene2d.m.f(avatarGroup);

		if (ScreenSize.ultraWide) {
			// On ultra-wide screens the avatar is placed from the tap zone's values: s_2 plus half
			// of u_2, and r_2 plus a quarter of t, each truncated to int; e.g. r_2 100 and t 300
			// give 175.
			CreateHelper.a((int)(tapZone.s_2 +
					tapZone.u_2 * 0.5F), avatarGroup);
			CreateHelper.b((int)(tapZone.r_2 +
					tapZone.t * 0.25F), avatarGroup);
		}
		else {
			CreateHelper.b(tapZone, avatarGroup);
		}
	}

	@Override
	public void setup() {
		super.setup();

		com.badlogic.gdx.scenes.scene2d.m.i(this);

		hideChild("background");
		avatarGroup.e(2147483647);
		com.badlogic.gdx.scenes.scene2d.ui.f tapZone = (com.badlogic.gdx.scenes.scene2d.ui.f)findActor("tapzone");
		tapZone.e(2147483647);
		// Whether the listener is attached this way depends on the first argument: running on
		// desktop, or AppContext.instance.enabled being set.
		tapZone.a(com.badlogic.gdx.scenes.scene2d.utils.e.a(GdxPlatform.isDesktop() ||
						AppContext.instance.enabled,
				tapListener));
		// Starts the mix weight at 0 before the zone is activated.
		setScale(0.0F);
		// setActive runs after hideChild, so it decides the final visibility of "background".
		setActive(true);
	}

	/**
	 * Keeps only the action it last started; each handler passes that action to b before starting
	 * and storing a new one.
	 */
	final com.badlogic.gdx.scenes.scene2d.utils.e tapListener = new com.badlogic.gdx.scenes.scene2d.utils.e() {
		private com.badlogic.gdx.scenes.scene2d.a_2 action;

		@Override
		public boolean a(InputEvent event, float x, float y, int p, int b) {
			ProfileTapOverlay.this.b(action);
			ProfileTapOverlay.this.a(action = com.badlogic.gdx.scenes.scene2d.a.s.a(1.0F, 3.0F));
			return true;
		}

		@Override
		public void b(InputEvent event, float x, float y, int p, int b) {
			ProfileTapOverlay.this.b(action);
			ProfileTapOverlay.this.a(action = com.badlogic.gdx.scenes.scene2d.a.s.a(0.0F, 0.5F));
		}

		@Override
		public void a(InputEvent event) {}
	};

	public void setActive(boolean enabled) {
		a("tapzone", enabled ?
				Touchable.enabled : Touchable.disabled);

		setChildrenVisible(enabled, new String[] { "background" });

		setChildrenVisible(!enabled, new String[] { "disabled_bg" });
	}

	@Override
	public float getWeight() {
		return this.colorMix.b[0];
	}

	@Override
	public void setScale(float scale) {
		// Clamped to 0..1, so this is not geometric scaling; e.g. 1.7 stores 1.0 and -0.2 stores
		// 0.0.
		this.colorMix.b[0] =
				MathUtils.clamp(scale, 0.0F, 1.0F);
	}

	public void setSilhouetteEnabled(boolean enabled) {
		// Disabling clears the shader, puts null into the array in place of colorMix and applies
		// the off-state color.
		this.avatarGroup.b_4 =
				enabled ?
						ShaderManager.Shaders.ColorSilhouetteShader.l : null;

		this.avatarGroup.c_6 =
				new com.badlogic.gdx.graphics.g2d.n[] {
						enabled ? this.colorMix : null };

		ColorUtils.applyColor(this.avatarGroup,
				enabled ? -2003986433
				: -1);
	}
}
