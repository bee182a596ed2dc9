/*
 * Drives a draggable inventory item. setup finds the shadowImg, inventoryImg and hintImg children
 * and attaches dragListener. setData needs setup to have run first; it builds a GlowShadow pointer
 * tied to hintImg and starts the hint widget pulsing. dragListener's handlers act only once a
 * model is set, and the handler taking deltas hands the node to HopaApi: it drops it on the poi
 * that findDropTarget returns, or else passes it to useInventoryItem with a
 * ReturnToInventoryCallback. showInventoryView swaps the shown image, and getView and
 * animateShadow work on whichever image m.l reports.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.ColorUtils;
import cm.common.gdx.GdxPlatform;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;

import com.badlogic.gdx.scenes.events.ActorMoveEventListener;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.telrilin.projectx.scene.widgets.GlowShadow;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaHintWidget;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.PopupBounce;
import com.telrilin.projectx.screen.components.hopa.ViewProvider;

public final class HopaHintOverlay extends HopaActor implements ViewProvider {
	/**
	 * Zero on desktop and WebGL; on other platforms m.d(120) is added to s_2 in the drag handler
	 * below.
	 */
	private static final float SLIDE_OFFSET = GdxPlatform.isDesktopOrWebGL() ? 0.0f : m.d(120.0f);

	private com.badlogic.gdx.scenes.scene2d.ui.e inventoryImg;
	private com.badlogic.gdx.scenes.scene2d.ui.e shadowImg;
	private GlowShadow hintPointer;
	protected com.badlogic.gdx.scenes.scene2d.ui.e hintImg;
	boolean initialized;

	/**
	 * Built into this actor at construction with zero size and invisible; it only serves as the
	 * centre hintGroup is first aligned to, until updateVisuals realigns hintGroup to an "anchor"
	 * child.
	 */
	private d hintBackground = ActorBuilders.ofIn(this, new d()).size(0, 0).visible(false).done();
	private HopaHintWidget hintGroup = ActorBuilders.ofIn(this, new HopaHintWidget()).align(hintBackground, CreateHelper.Align.CENTER).visible(false).touchable(Touchable.childrenOnly).done();
	private PopupBounce popupBounce = ActorBuilders.ofIn(this, new PopupBounce()).visible(false).done();

	private final ActorMoveEventListener dragListener = new ActorMoveEventListener() {
		@Override
		public void b(InputEvent event, float deltaX, float deltaY, int dX, int dY) {
			if (model != null) {
				HopaApi api = AppCore.getService(HopaApi.class);
				NodeInfo node = getKey();
				// The idle timer, closeHopa and the cleared highlight all happen before the drop
				// is decided, so both outcomes get them.
				api.scheduleIdleTimer();
				api.itemView.closeHopa();
				api.itemView.highlightItem((NodeInfo) null);

				NodeInfo dropTarget = api.findDropTarget(node);
				if (dropTarget != null) {
					api.dropItemOnPoi(node, dropTarget);
				} else {
					api.useInventoryItem(node, new HopaApi.ReturnToInventoryCallback(api, node));
				}
				super.b(event, deltaX, deltaY, dX, dY);
				m.b(false, hintPointer);
			}
		}

		@Override
		public boolean a(InputEvent event, float x, float y, int pointer, int button) {
			if (model != null) {
				HopaHintOverlay.this.e(Integer.MAX_VALUE);
				AppCore.getService(HopaApi.class).resetPosition(model);
				m.d(new b[]{hintGroup});
			}
			return super.a(event, x, y, pointer, button);
		}

		@Override
		public void a(InputEvent event, float x, float y, int pointer) {
			if (model != null) {
				super.a(event, x, y, pointer);
				// slide the item above the finger's coordinates
				HopaHintOverlay.this.d(s_2 + SLIDE_OFFSET);
				HopaApi api = AppCore.getService(HopaApi.class);
				NodeInfo node = model;
				// Looked up again on each call rather than cached; the handler taking deltas
				// passes false for hintPointer instead.
				boolean dropTargetAvailable = api.findDropTarget(node) != null;
				m.b(dropTargetAvailable, hintPointer);
			}
		}

	};

	@Override
	public void setData(NodeInfo data) {
		NodeInfo node = data;
		super.setData(data);

		m.b(false, inventoryImg);

		// Without hintImg, which setup fills, no pointer is built and hintPointer keeps its
		// earlier value, possibly null.
		if (hintImg != null) {
			hintPointer = new GlowShadow();
			hintPointer.setScale(1.5f);
			ColorUtils.applyColor(hintPointer, 0xffeca8ff);
			hintPointer.link(hintImg);

			m.a(new b[]{hintImg, hintPointer});
			m.b(false, hintPointer);

			attachPointer(hintImg, hintPointer);
			CreateHelper.b(hintImg, hintPointer);
		}
		hintGroup.showHint("base-main>hint-grab");
		m.f(hintGroup);
		hintGroup.a(pulseAction);
	}

	public void setup() {
		super.setup();
		shadowImg = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("shadowImg");
		inventoryImg = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("inventoryImg");
		hintImg = (com.badlogic.gdx.scenes.scene2d.ui.e) findActor("hintImg");
		// The listener is attached only here, so dragging does nothing before setup, and its
		// handlers still wait for setData's model.
		a(dragListener);
		m.d(this);
		initialized = true;
	}

	public void updateVisuals() {
		super.updateVisuals();
		b anchor = findActor("anchor");
		// Without an "anchor" child, hintGroup keeps its last alignment and model.locked isn't
		// applied.
		if (anchor != null) {
			m.b(model.locked, hintGroup);
			CreateHelper.a(hintGroup, anchor, CreateHelper.Align.CENTER);
			hintGroup.i(anchor.z_2);
			hintGroup.e(Integer.MAX_VALUE);
		}
	}

	public void showInventoryView() {
		// shadowImg gets false in both branches; with inventoryImg present, the pointer is
		// relinked and attached to it the same way setData did for hintImg.
		m.b(false, shadowImg);
		// show the inventory item view in place of the hint image
		if (inventoryImg != null) {
			m.b(true, inventoryImg);
			m.b(false, hintImg);
			hintPointer.link(inventoryImg);
			m.a(new b[]{this, inventoryImg, hintPointer});
			m.b(false, hintPointer);
			attachPointer(inventoryImg, hintPointer);
		} else {
			// no inventory item view: keep the hint image and move it to the origin
			polygon.c(-hintImg.r_2, -hintImg.s_2);
			m.a((b) this, (b) hintImg);
			m.c(hintImg, 0.0f, 0.0f);
			m.c(hintPointer, 0.0f, 0.0f);
			m.a(new b[]{this, hintImg});
		}
	}

	/** Puts the pointer into the image's group, under the image, and keeps it centred on the image as it moves. */
	private static void attachPointer(e image, GlowShadow pointer) {
		if (image.k_2 != null) image.k_2.b(image, pointer);
		image.a(com.badlogic.gdx.scenes.scene2d.ActorPropertyChange.a(pointer, CreateHelper.Align.CENTER));
	}

	public e getView() {
		// m.l's answer on hintImg decides; otherwise inventoryImg is returned, even when setup
		// found none.
		return m.l(hintImg) ? hintImg : inventoryImg;
	}

	public void animateShadow() {
		final e view = getView();
		// Sampled once before the animation starts, so the two runnables pass false and then true
		// to shadowImg only if it was true at that moment.
		final boolean shadowVisible = m.l(shadowImg);
		popupBounce.setTargetActor(view);
		popupBounce.playPopAnimation(new Runnable() {
			@Override
			public void run() {
				if (shadowVisible) {
					m.b(false, shadowImg);
				}
			}
		}, new Runnable() {
			@Override
			public void run() {
				if (shadowVisible) {
					m.b(true, shadowImg);
				}
			}
		});
	}

}
