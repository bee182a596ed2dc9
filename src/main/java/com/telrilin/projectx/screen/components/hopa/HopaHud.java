/*
 * Builds the HOPA heads-up panel. setup loads the "base.hopa.hud" scene, wires the hint and
 * add-hints buttons, lays out the slot container horizontally unless the screen is ultra-wide, and
 * creates one HopaCounterOverlay per HopaApi slot. update, findSlot and updateHint all read hud or
 * slots, so setup must run first. HopaBoard calls setup once its scene has loaded and later uses
 * findSlot and update when items move.
 */
package com.telrilin.projectx.screen.components.hopa;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.Updatable;
import cm.common.util.functional.LangHelper;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.payment.PaymentApi;
import com.telrilin.projectx.gen.overlay.HintView;
import com.telrilin.projectx.gen.overlay.HopaCounterOverlay;
import com.telrilin.projectx.gen.overlay.LookupList;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaState;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.screen.popup.HintsPopup;

public final class HopaHud extends c implements Setup, Updatable {
    public ParticleGroup hud;
    /**
     * Parallel to hopaApi.slots: index i holds the overlay for slot state i; null until setup.
     */
    public HopaCounterOverlay[] slots;

    private final HopaApi hopaApi = AppCore.getService(HopaApi.class);
    private final HintReminder projectApi = AppCore.getService(HintReminder.class);

    @Override
    public final void setup() {
        hud = ActorBuilders.ofIn(this, SceneLoader.loadScene("base.hopa.hud"))
                .setTouchable(Touchable.childrenOnly)
                .pack()
                .align(CreateHelper.Align.CENTER)
                .build();
        a("hopa_hint", (h) new e() {
            @Override
            public final void a(InputEvent event) {
                HopaApi hopaApi = HopaHud.this.hopaApi;
                // Nothing happens when there is no next item.
                NodeInfo nextItem = hopaApi.getNextItem();
                if (nextItem != null) {
                    // Compared by nodeId, so an equal node from another instance counts as already
                    // selected.
                    if (hopaApi.selectedItem == null || !hopaApi.selectedItem.nodeId.equals(nextItem.nodeId)) {
                        // useHint is called only when the next item is not yet selected; a repeat
                        // click for the same item posts EVENT_HINT_USED and reschedules the
                        // reminder instead.
                        hopaApi.chapterApi.useHint(30000);
                        hopaApi.selectedItem = nextItem;
                    } else {
                        hopaApi.chapterApi.postEvent("EVENT_HINT_USED");
                        hopaApi.chapterApi.scheduleReminder(30000);
                    }
                }
            }
        });
        a("addHints", (h) new e() {
            @Override
            public final void a(InputEvent event) {
                PopupManager popupManager = AppCore.getService(PopupManager.class);
                PaymentApi paymentApi = AppCore.getService(PaymentApi.class);
                // Opens HintsPopup with the hints commodity from PaymentApi.
                popupManager.showPopup(HintsPopup.class, paymentApi.getHintsCommodity());
            }
        });

        LookupList slot_container = (LookupList) hud.findActor("slot_container");
        // init slots
        boolean horizontal = !ScreenSize.ultraWide;
        slot_container.setHorizontal(horizontal);
        slot_container.getGroup().V = false;
        slot_container.getGroup().z();
        com.badlogic.gdx.scenes.scene2d.ui.e arrowLeft = ActorBuilders
                .imageNamed(horizontal ? "base-generic>arrow-l" : "base-generic>arrow-d").build();
        com.badlogic.gdx.scenes.scene2d.ui.e arrowRight = ActorBuilders
                .imageNamed(horizontal ? "base-generic>arrow-r" : "base-generic>arrow-u").build();
        slot_container.setArrows(arrowLeft, arrowRight);

        // Each get() on this supplier yields a fresh slot actor from the "slot" entry of the HUD
        // scene.
        Callbacks.Supplier slotSupplier = AppCore.getService(PopupManager.class).loadResource("base.hopa.hud", "slot");
        m.d(slots);
        int length = hopaApi.slots.length;
        // Sized from hopaApi.slots, so zero slots gives an empty array and no overlays.
        slots = new HopaCounterOverlay[length];
        for (int i = 0; i < length; i++) {
            slots[i] = (HopaCounterOverlay) slotSupplier.get();
            slots[i].setState(hopaApi.slots[i]);
        }

        e.a(slots);
        slot_container.setSlots(slots);
    }

    @Override
    public final void update() {
        // Refreshes every slot overlay; HopaBoard calls this after placing or removing an item.
        Updatable.ALL.update(slots);
    }

    public final HopaCounterOverlay findSlot(HopaState slot) {
        // HopaBoard.placeItem uses this to find the overlay that matches a slot state.
        return LangHelper.findByKey(slot, slots);
    }

    public final void updateHint() {
        HintView hopa_hint = (HintView) hud.findActor("hopa_hint");
        // Example: 3 remaining hints set progress 3 and pass false for "addHints"; 0 hints pass
        // true.
        long remainingHints = HintReminder.remainingHints();
        hopa_hint.setProgress(remainingHints);
        a("addHints", remainingHints == 0);
    }
}
