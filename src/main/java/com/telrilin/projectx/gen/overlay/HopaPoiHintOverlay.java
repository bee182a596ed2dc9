/*
 * Marks a poi with a hint icon and reacts to clicks on it. setData picks the icon from the node's
 * completion rule and links and places it on an "anchor" child when there is one; updateVisuals
 * re-applies the locked flag. The click listener added in the constructor first checks whether the
 * selected slot's item has this poi as an initiallyOpen right link; if so it moves that item onto
 * the poi and queues HopaBoard.DropOnPoiTask. Otherwise it resets the slots and runs
 * PoiClickCallback, through useInventoryItem or directly.
 */
package com.telrilin.projectx.gen.overlay;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.Selectable;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.ui.e;
import com.telrilin.projectx.hopa.HopaActor;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaHintWidget;
import com.telrilin.projectx.hopa.HopaState;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.screen.components.hopa.HopaBoard;
import com.telrilin.projectx.screen.components.hopa.ViewProvider;
import cm.common.gdx.text.ArrayOps;

public final class HopaPoiHintOverlay extends HopaActor implements ViewProvider {
	private d hintBackground = ActorBuilders.ofIn(this, new d()).size(0, 0).visible(false).done();
	private HopaHintWidget hintGroup = ActorBuilders.ofIn(this, new HopaHintWidget()).align(hintBackground, CreateHelper.Align.CENTER).done();

	public void setData(NodeInfo data) {
		NodeInfo node = data;
		super.setData(data);
		// True only for a locked node that isn't a goal; updateVisuals later passes model.locked
		// alone.
		m.b(!node.isGoal() && this.model.locked, hintGroup);

		// set hint picture
		if (node.completeCondition == HopaApi.CompleteConditionType.CLICKED) {
			hintGroup.showHint("base-main>hint-attention");
		} else if (!ArrayOps.isEmpty(node.leftLinks)) {
			hintGroup.showHint("base-main>hint-use");
		} else if (node.unlockedBy != null) {
			hintGroup.showHint("base-main>hint-serach");
		}
		// Without an "anchor" child, hintGroup stays centred on the zero-size hintBackground it
		// was aligned to at construction.
		b anchor = findActor("anchor");
		if (anchor != null) {
			CreateHelper.a(hintGroup, anchor, CreateHelper.Align.CENTER);
			hintGroup.i(anchor.z_2);
		}
		m.f(hintGroup);
		hintGroup.a(pulseAction);
	}

	@Override
	public void updateVisuals() {
		super.updateVisuals();
		hintGroup.e(Integer.MAX_VALUE);
		m.b(model.locked, hintGroup);
	}

	/** Draws the eye to the poi: it swells twice, as the hint icon pulses. */
	public void playHint() {
		stopHint();
		// Four steps of 0.3 each, 1.2 in all, alternating 1.1 and 1.0 in both arguments.
		a(com.badlogic.gdx.scenes.scene2d.a.b.b(
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.1F, 1.1F, 0.3F, null), com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null),
				com.badlogic.gdx.scenes.scene2d.a.b.d(1.1F, 1.1F, 0.3F, null), com.badlogic.gdx.scenes.scene2d.a.b.d(1.0F, 1.0F, 0.3F, null)));
	}

	public e getView() {
		return hintGroup.hintLabel;
	}

	public HopaPoiHintOverlay() {
		a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.e() {

			@Override
			public void a(InputEvent event) {
				if (model != null) {
					final HopaApi api = AppCore.getService(HopaApi.class);
					NodeInfo node = model;
					api.scheduleIdleTimer();
					// Null when no slot is selected, which goes straight to the plain click path
					// below.
					HopaState selectedState = Selectable.SelectableUtils.firstSelected(api.slots);

					// If the selected item lists this poi among its rightLinks and that link is
					// initiallyOpen, the item is animated to the poi over 0.3. HopaBoard.DropOnPoiTask then
					// runs, the slots reset and the method returns early.
					if (selectedState != null) {
						NodeInfo item = selectedState.node;
						if (item != null) {
							// the selected item is used on this poi: move it there first
							for (NodeInfo child : item.rightLinks) {
								// A link to this node that isn't initiallyOpen is passed over, and
								// only the first match acts.
								if (child.initiallyOpen && child.equals(node)) {
									api.resetPosition(item);
									final HopaBoard itemView = api.itemView;
									final HopaHintOverlay itemActor = (HopaHintOverlay) itemView.hud.findActor(item.resId);
									final HopaPoiHintOverlay poiActor = (HopaPoiHintOverlay) itemView.hud.findActor(node.resId);
									Vector2 v1 = poiActor.k_2.a(itemView, Vector2.X.set(poiActor.z(), poiActor.A()));

									// Conversion is needed only when the item's parent isn't
									// itemView itself.
									Vector2 converted = itemActor.k_2 == itemView ? v1 : itemView.convertCoordinates(itemActor.k_2, v1);

									itemActor.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
											com.badlogic.gdx.scenes.scene2d.a.b.a(converted.x, converted.y, 0.3f, null),
											com.badlogic.gdx.scenes.scene2d.a.b.b(new HopaBoard.DropOnPoiTask(itemView, item, node))));
									// Slots are reset as soon as the move is queued, before it
									// finishes.
									api.itemView.resetSlots();
									return;
								}
							}
						}
					}
					api.itemView.resetSlots();
					Callbacks.BooleanConsumer callback = new HopaApi.PoiClickCallback(api, node);
					// A CLICKED poi goes through useInventoryItem with the callback; any other poi
					// gets accept(true) at once.
					if (node.completeCondition == HopaApi.CompleteConditionType.CLICKED) {
						api.useInventoryItem(node, callback);
					} else {
						callback.accept(true);
					}
				}
			}

		});
	}

}
