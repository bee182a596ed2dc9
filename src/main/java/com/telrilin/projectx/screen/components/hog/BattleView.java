/*
 * Runs the interactive board of a hidden-object scene. clearState() loads the scene into board,
 * makes its actors untouchable and then lets refreshSlots enable only the items in the current
 * slots; render() drops the scene again, so clearState() must run before the item methods. Touch
 * listeners turn taps into hit tests through findItemAtPoint, and pans, other gestures and scrolls
 * into zoomTo and moveBoard, which clamp the board and flag each slot by whether its item lies
 * inside a fixed region. collectItem animates a found item toward its slot with score labels and a
 * particle, while setLocked and inputLocked gate the gestures.
 */
package com.telrilin.projectx.screen.components.hog;

import cm.common.gdx.api.screen.ScreenSize;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.a.j;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.e;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.ah;
import com.badlogic.gdx.utils.ak;
import com.badlogic.gdx.utils.g;
import com.telrilin.projectx.api.ItemHuntController;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.BoosterApi;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.Font;
import com.telrilin.projectx.gen.overlay.CrtScreenEffect;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.gen.overlay.SecondsLabel;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.protocol.activity.SearchPhase;
import com.telrilin.projectx.screen.components.SceneModeHelper;
import com.telrilin.projectx.screen.components.CenteredLabel;
import com.telrilin.projectx.screen.components.PopupBounce;
import com.telrilin.projectx.hog.HogItem;
import com.telrilin.projectx.particles.actor.ParticleActor;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.booster.BoosterType;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.gdx.app.AppCore;
import cm.common.util.MathUtils;
import cm.common.util.misc.StringUtils;
import cm.common.gdx.text.TextBuilder;
import cm.common.gdx.text.ArrayOps;
import com.telrilin.projectx.scene.hiddenobject.loader.HiddenObjectActorFactory;

@SuppressWarnings("unchecked")
public final class BattleView extends com.badlogic.gdx.scenes.scene2d.c implements Resettable {

    /**
     * Shared game state: its paused flag, itemSlots, multiplier and scene mode steer the input
     * handling, hit tests and animations below.
     */
    public ItemHuntController gameState = AppCore.getService(ItemHuntController.class);
    public HogPanel overlay;
    public CrtScreenEffect board;
    public CenteredLabel hogMask;
    /**
     * Loaded by clearState() and set to null by render(); collectItem, refreshSlots and moveBoard
     * use it without a null check, so clearState() must have run since the last render().
     */
    public ParticleGroup itemGroup;
    public com.badlogic.gdx.scenes.scene2d.ui.f multiplierLabel;
    public com.badlogic.gdx.scenes.scene2d.ui.f valueLabel;
    public PopupBounce tooltip;
    /**
     * Items equal to this are skipped by findItemAtPoint and by the touch re-enabling in
     * refreshSlots.
     */
    HogItem selectedItem;
    private com.bitfire.postprocessing.a.a.a_2 glowEffect;
    /**
     * Passed to SceneLoader on every clearState() load.
     */
    private HiddenObjectActorFactory layoutCache;
    /**
     * While true, tap hit tests, pans and zooms are ignored, and touch-down keeps the previous
     * start point.
     */
    public boolean inputLocked;

    /**
     * Children are added in the order board, hogMask, the two labels, tooltip; the itemGroup scene
     * is added to board later by clearState().
     */
    public BattleView(HogPanel overlay) {
        layoutCache = new HiddenObjectActorFactory();
        board = ActorBuilders.ofIn(this, new CrtScreenEffect()).centered().fillParent().done();
        // Starts with visible(false); clearState() passes true to hogMask.b only for phase value
        // 1.
        hogMask = ActorBuilders.ofIn(this, new CenteredLabel()).visible(false).alpha(0.9f)
                .image("base-main>hogNightMask-9").done();
        glowEffect = new com.bitfire.postprocessing.a.a.a_2("gs", 1, 1f, 1f, 0.0f, 1, 1f);

        ActorBuilders.ActorBuilder multiplierBuilder = ActorBuilders.labelFrom(this, Font.roboto_condensed_xl).color(-137688320);
        multiplierBuilder.packAfter = true;
        multiplierLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) multiplierBuilder.done();
        // Starts at alpha 0; collectItem positions and animates it for each found item.
        ActorBuilders.ActorBuilder valueBuilder = ActorBuilders.labelFrom(this, Font.roboto_condensed_xl).alpha(0f);
        valueBuilder.packAfter = true;
        valueLabel = (com.badlogic.gdx.scenes.scene2d.ui.f) valueBuilder.done();

        tooltip = ActorBuilders.ofIn(this, new PopupBounce()).visible(false).done();

        inputLocked = false;
        this.overlay = overlay;
        a(new com.badlogic.gdx.scenes.scene2d.utils.a() {
            // dragCounter separates taps from gestures: touch-down resets it to 0, each pan event
            // adds 1, the three-argument b sets it to 10, and release treats values under 5 as a
            // tap, so three pan events still count as a tap while that gesture never does.
            int dragCounter;
            float startX, startY;

            @Override
            public final boolean a(e event) {
                if (event instanceof InputEvent && hogMask.o()) {
                    // With the simple layout the mask follows mouse movement here; otherwise the
                    // pan override moves it.
                    if (CenteredLabel.useSimpleLayout()) {
                        InputEvent inputEvent = (InputEvent) event;
                        if (inputEvent.a == InputEvent.Type.mouseMoved) {
                            hogMask.setCenteredPosition(inputEvent.b / BattleView.this.x_2 - BattleView.this.r_2,
                                    inputEvent.c / BattleView.this.y - BattleView.this.s_2);
                        }
                    }
                }
                return super.a(event);
            }

            @Override
            public final void b(InputEvent event, float x, float y, int pointer1, int pointer2) {
                super.b(event, x, y, pointer1, pointer2);
                BattleView.this.j_2.b(BattleView.this);
                dragCounter = 0;
                if (!inputLocked) {
                    // The start point is kept only while unlocked, and it is the zoom centre used
                    // by the three-argument b.
                    startX = x;
                    startY = y;
                }
            }

            @Override
            public final void a(InputEvent event, float x, float y, int pointer1, int pointer2) {
                super.a(event, x, y, pointer1, pointer2);
                if (!inputLocked) {
                    boolean isClick = dragCounter < 5;
                    // A drag reaches the hit test only while hogMask.o() is true; then a hit
                    // centres the mask, but a miss shows no mistap.
                    if (!isClick && !hogMask.o()) return;
                    final b b = findItemAtPoint(event.b, event.c);
                    if (b != null && b.o()) {
                        // findType gets the hit actor's name; an unnamed actor or a result of -1
                        // counts as a mistap, shown only for a tap.
                        final int itemIndex = gameState.findType(b.o_2);
                        if (b.o_2 == null || itemIndex == -1) {
                            if (isClick) overlay.showMistap(event.b, event.c);
                        } else {
                            hogMask.centerOnActor(b);
                        }
                    } else if (isClick) {
                        // A tap that hits nothing still calls findType with null before showing
                        // the mistap.
                        gameState.findType(null);
                        overlay.showMistap(event.b, event.c);
                    }
                }
            }

            @Override
            public final void b(InputEvent event, float x, float y) {
                super.b(event, x, y);
                dragCounter = 10;
                if (!inputLocked && !gameState.paused && !ScreenSize.smallScreen) {
                    // The difference of the two values times -0.001 is added to the current
                    // board.x_2, e.g. 300 and 100 give -0.2; zoomTo then clamps the result.
                    float dx = x - y;
                    dx *= -0.001f;
                    BattleView.this.zoomTo(startX, startY, board.x_2 + dx);
                }
            }

            @Override
            public final void a(InputEvent event, float initialDistance, float distance, float ratio, float ratio2) {
                super.a(event, initialDistance, distance, ratio, ratio2);
                if (!inputLocked) {
                    dragCounter++;
                    // While the mask is shown outside simple layout, panning moves the mask rather
                    // than the board; the board shifts only when zoomed past 1 and the second or
                    // third argument lies within 30% of the mask's a() or b() of a screen edge,
                    // with ratio or ratio2 of the matching sign.
                    if (hogMask.o() &&
                            !CenteredLabel.useSimpleLayout()) {
                        hogMask.setCenteredPosition(event.b / BattleView.this.x_2 - BattleView.this.r_2,
                                event.c / BattleView.this.y - BattleView.this.s_2);
                        // restrict movement when high scale
                        if (board.x_2 > 1) {
                            float maskDX = hogMask.a() * 0.3f;
                            float maskDY = hogMask.b() * 0.3f;
                            if ((ratio < 0 && initialDistance < maskDX) || (ratio > 0 && initialDistance > ScreenSize.width - maskDX))
                                BattleView.this.moveBoard(-ratio, 0);
                            if ((ratio2 < 0 && distance < maskDY) || (ratio2 > 0 && distance > ScreenSize.height - maskDY))
                                BattleView.this.moveBoard(0, -ratio2);
                            return;
                        }
                        return;
                    }
                    // Without the mask, the pan deltas go straight to moveBoard, which subtracts
                    // them from the board position.
                    BattleView.this.moveBoard(ratio, ratio2);
                }
            }
        });
        a((com.badlogic.gdx.scenes.scene2d.f) new com.badlogic.gdx.scenes.scene2d.utils.f() {
            @Override
            public final boolean b(InputEvent event, float x, float y, int amount) {
                if (!inputLocked && !gameState.paused && !ScreenSize.smallScreen) {
                    // The scroll amount is added to board.x_2 around the scroll point, and zoomTo
                    // clamps the result into 1..2.5.
                    BattleView.this.zoomTo(x, y, amount + board.x_2);
                }
                return super.b(event, x, y, amount);
            }
        });
    }

    @Override
    public final void render() {
        // Removes the scene actors; clearState() rebuilds them from the scene file.
        itemGroup.i();
        itemGroup = null;
    }

    /**
     * slotIndex must index overlay.getItems(). The item id and its "_s" and "_f" companions
     * name actors in itemGroup.
     */
    public final void collectItem(int slotIndex, HogItem item) {
        PolygonActor itemActor = (PolygonActor) itemGroup.b(item.id);
        itemActor.j();
        itemActor.h(1f);
        itemActor.e(Integer.MAX_VALUE);
        // Disabled so the collected actor no longer takes touches.
        itemActor.a(Touchable.disabled);
        m.f(itemActor);
        g(itemActor.o_2 + "_s");
        g(itemActor.o_2 + "_f");

        NamedGroup slotGroup = overlay.getItems()[slotIndex];

        Vector2 v = g.b(Vector2.class);
        Vector2 v2 = g.b(Vector2.class);
        // Each centre is half of that actor's t and u_2, run through that actor's own b, and the
        // item-to-slot offset is their difference.
        v.set(itemActor.t * 0.5f, itemActor.u_2 * 0.5f);
        v = itemActor.b(v);
        float fromX = v.x;
        float fromY = v.y;
        v2.set(slotGroup.t * 0.5f, slotGroup.u_2 * 0.5f);

        v2 = slotGroup.b(v2);
        v2.sub(v);
        // In a MIRRORED scene the horizontal offset is negated, e.g. 120 becomes -120, while the
        // vertical offset is kept.
        float toX = gameState.levelInfo.sceneMode == SearchPhase.MIRRORED ? -v2.x : v2.x;
        float toY = v2.y;
        g.a(v, v2);

        m.b(new b[]{valueLabel, multiplierLabel});
        // Shows the score gameState.getScore returns for the current multiplier; an active
        // DOUBLE_POINTS booster only appends a red x2 tag to the text.
        valueLabel.a("+" + String.valueOf(gameState.getScore(gameState.multiplier)));
        if (AppCore.getService(BoosterApi.class).findBooster(BoosterType.DOUBLE_POINTS) != null) {
            ak colorBuilder = valueLabel.b_;
            colorBuilder.a(" [RED]x2[]");
            valueLabel.a(colorBuilder);
        }
        // check y position of item
        float yOffset = 0f;
        // On small screens, an item whose bottom edge is under 100 moves the label 200 left and
        // 200 up: fromY 120 with height 80 gives 80, so the label goes to (fromX - 200, 280);
        // otherwise the offset stays 0.
        if (ScreenSize.smallScreen) {
            float currentSlotY = fromY - itemActor.u_2 * 0.5f;
            yOffset = currentSlotY < 100 ? 200 : 0;
        }
        valueLabel.a(fromX - yOffset, yOffset + (fromY - itemActor.u_2 * 0.5f));
        valueLabel.f(1.0f, 1.0f);
        // animate slot value
        int multiplier = gameState.multiplier;
        // The first nested argument is 0.2 only when the multiplier exceeds 1, the same case in
        // which multiplierLabel is also animated.
        valueLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.b(com.badlogic.gdx.scenes.scene2d.a.b.b(multiplier > 1 ? 0.2f : 0),
                com.badlogic.gdx.scenes.scene2d.a.b.d(1f, 0.2f, null),
                com.badlogic.gdx.scenes.scene2d.a.b.d(com.badlogic.gdx.scenes.scene2d.a.b.b(0, m.d(100), 0.75f, null),
                        com.badlogic.gdx.scenes.scene2d.a.b.a(0.75f, com.badlogic.gdx.math.d.w))));

        // The multiplier label gets 1 only for a multiplier above 1 and 0 otherwise, and it is
        // positioned relative to valueLabel and animated only in that case.
        m.b(multiplier > 1 ? 1f : 0f, multiplierLabel);
        if (multiplier > 1) {
            multiplierLabel.a("x" + String.valueOf(multiplier));
            multiplierLabel.a(valueLabel.r_2 + valueLabel.x() - multiplierLabel.x(), valueLabel.s_2 + m.d(50));
            multiplierLabel.f(1.0f, 1.0f);
            multiplierLabel.a(com.badlogic.gdx.scenes.scene2d.a.b.c(j.a(1.5f, 0.2f),
                    com.badlogic.gdx.scenes.scene2d.a.b.c(j.a(1, 0.2f),
                            com.badlogic.gdx.scenes.scene2d.a.b.b(0, m.d(100), 0.75f, null),
                            com.badlogic.gdx.scenes.scene2d.a.b.a(0.75f, com.badlogic.gdx.math.d.w))));
        }
        // animate collect item
        ParticleActor particle = (ParticleActor) overlay.hud.b("ui_collected_particle");
        particle.b(true);
        particle.a(fromX, m.d(100) + fromY);
        particle.start();
        // fly the found item to its slot
        SceneModeHelper.animateTitle(itemActor, toX, toY);

        // Hints are hidden only while the hog model is not complete.
        if (!overlay.hogModel.isComplete()) {
            overlay.hintHolder.hide();
        }
        // an item tied to an inventory entry opens its popup
        if (!StringUtils.isEmpty(item.clueId)) {
            InventoryItem inventoryItem = AppCore.getService(ChapterApi2.class).findItemByResource(item.clueId);
            if (inventoryItem != null) {
                // The popup gets overlay.onHintsHidden, and the hog model is paused; nothing in
                // this method unpauses it.
                AppCore.getService(PopupManager.class).showItemPopup(inventoryItem, overlay.onHintsHidden);
                overlay.hogModel.setPaused(true);
            }
        }
        // Re-enables touch for the current slot items and refills the slot widgets now that the
        // found item is gone from play.
        refreshSlots();
    }

    @Override
    public final void clearState() {
        j();
        // The scene comes from the current quest's hog activity resourceId, which is looked up
        // again on each reset.
        itemGroup = (ParticleGroup) ActorBuilders.ofIn(board, SceneLoader.loadScene(AppCore.getService(ChapterApi2.class).findHogActivity(gameState.questInfo.activityId).resourceId, layoutCache))
                .fillParent().done();
        m.f(itemGroup);
        // Every actor in itemGroup.H is made untouchable first; refreshSlots later enables only
        // the items in gameState.itemSlots, so other scene actors never take touches.
        ah collisions = itemGroup.H;
        b[] children = (b[]) collisions.h();
        int childCount = collisions.b;
        for (int i = 0; i < childCount; i++) {
            children[i].a(Touchable.disabled);
        }
        collisions.i();

        com.badlogic.gdx.utils.a_2 allItems = gameState.allItems;
        int itemCount = allItems.b;
        for (int i = 0; i < itemCount; i++) {
            // The three names per item must match those that collectItem uses for the same item.
            HogItem item = (HogItem) allItems.a(i);
            m.a(true, (PolygonActor) itemGroup.b(item.id),
                    itemGroup.b(TextBuilder.getInstance().concat2(item.id, "_s")),
                    itemGroup.b(TextBuilder.getInstance().concat2(item.id, "_f")));
        }

        // board settings
        setLocked(false);
        inputLocked = false;
        refreshSlots();
        SearchPhase phase = gameState.levelInfo.sceneMode;
        hogMask.b(false);
        applyPhase(phase);
        switch (phase.value) {
            case 1:
                hogMask.b(true);
                // The mask scale grows by flashlightSizeIncreasePercentage per mask level and is
                // capped by the max value: level 2 with 0.25 gives 1.5, which is cut to 1.4 if the
                // max is 1.4.
                hogMask.h(Math.min(1f + gameState.getMaskLevel() * (float) gameState.difficultyInfo.flashlightSizeIncreasePercentage,
                        (float) gameState.difficultyInfo.flashlightSizeMaxIncreasePercentage));
                hogMask.a(board.z(), board.A());
                break;
            case 2:
                // Phase value 2 passes the negated absolute value of itemGroup.x_2 to g, so 1
                // becomes -1 and -1 stays -1.
                itemGroup.g(-Math.abs(itemGroup.x_2));
                break;
            default:
                break;
        }
    }

    /**
     * Finds the active item under the given stage point, retrying a little higher when nothing is hit.
     */
    private b findItemAtPoint(float stageX, float stageY) {
        if (itemGroup != null) {
            b rack = null;
            Vector2 vector2 = g.b(Vector2.class);
            // Slots are tried in itemSlots order and the first hit wins, so an earlier slot item
            // takes precedence over a later one at the same point.
            for (final HogItem item : gameState.itemSlots) {
                if (item != null && item != selectedItem) {
                    PolygonActor e = (PolygonActor) itemGroup.b(item.id);
                    e.o();
                    if (e != null && e.o()) {
                        vector2.set(stageX, stageY);
                        // The stage point is converted into the item's own space before the hit
                        // test, and the retry adds m.b(25) to that local y.
                        vector2 = e.a(vector2);
                        if ((rack = e.a(vector2.x, vector2.y, true)) == null) {
                            rack = e.a(vector2.x, vector2.y + m.b(25), true);
                        }
                        if (rack != null) {
                            break;
                        }
                    }
                }
            }
            g.a(vector2);
            return rack;
        }
        return null;
    }

    private void refreshSlots() {
        // Only non-null slot items other than selectedItem are re-enabled; items disabled in
        // clearState or collectItem otherwise stay disabled.
        for (HogItem item : gameState.itemSlots) {
            if (item != null && item != selectedItem) {
                itemGroup.b(item.id).a(Touchable.enabled);
            }
        }
        HogPanel overlay = this.overlay;
        // update slots
        HogItem[] itemComponents = overlay.hogModel.itemSlots;
        // HogMode fills item2Slots, otherwise item3Slots; getOrNull gives null for indices past
        // the end of itemComponents, so surplus widgets receive null.
        NamedGroup[] slots = overlay.isHogMode() ? overlay.item2Slots : overlay.item3Slots;
        for (int i = 0; i < slots.length; i++) {
            HogItem component = ArrayOps.getOrNull(itemComponents, i);
            slots[i].a(component);
        }
    }

    public final void setLocked(boolean locked) {
        if (locked) {
            // Locking adds glowEffect; unlocking re-applies the scene phase instead.
            board.a(glowEffect);
            board.a(true);
        } else {
            applyPhase(gameState.levelInfo.sceneMode);
        }
        // Zoom goes back to 1 on every lock change, in either direction.
        zoomTo(0, 0, 1);
        inputLocked = locked;
        HogPanel overlay = this.overlay;
        if (locked) {
            ((SecondsLabel) overlay.hud.b("cd_counter")).startCountdown(3000L);
        }
        overlay.hud.b("cd_component").b(locked);
        // childrenOnly while unlocked lets the overlay's children take touches, and disabled
        // blocks them while locked.
        overlay.a(locked ? Touchable.disabled : Touchable.childrenOnly);
    }

    public final void applyPhase(SearchPhase phase) {
        // TIME_RELATED_2 shows the secondary layer with glowEffect, NEGATIVE_RESULT_1 shows the
        // primary layer tinted green, and any other phase turns the primary layer off and passes
        // false to board.a.
        if (phase == SearchPhase.TIME_RELATED_2) {
            board.a(glowEffect);
            board.a(true);
            board.primaryLayer.a(false);
            board.secondaryLayer.a(true);
        } else if (phase == SearchPhase.NEGATIVE_RESULT_1) {
            board.a(true);
            board.primaryLayer.a(true);
            board.secondaryLayer.a(false);
            board.primaryLayer.image.a(Color.GREEN);
        } else {
            board.primaryLayer.a(false);
            board.a(false);
        }
    }

    public final void zoomTo(float x, float y, float scale) {
        board.d(x, y);
        // The scale is clamped to 1..2.5, so 3.1 becomes 2.5 and 0.4 becomes 1; moveBoard(0, 0)
        // then re-clamps the position and refreshes the slot flags for the new scale.
        board.h(MathUtils.clampFloatBetween(scale, 1.0f, 2.5f));
        moveBoard(0, 0);
    }

    private void moveBoard(float deltaX, float deltaY) {
        // Deltas are subtracted, then the position is clamped to 0..board.t and 0..board.u_2; e.g.
        // v_2 of 50 with deltaX 80 gives -30, which is clamped to 0.
        float x = board.v_2 - deltaX;
        float y = board.w - deltaY;

        x = MathUtils.clampFloatBetween(x, 0.0f, board.t);
        y = MathUtils.clampFloatBetween(y, 0.0f, board.u_2);
        board.d(x, y);

        NamedGroup<HogItem>[] slots = overlay.getItems();
        final float MAP_SIZE_X = m.c(2560);
        final float MAP_SIZE_Y = m.d(1536);
        Vector2 tmp = g.b(Vector2.class);
        // Each slot holding an item is flagged by whether its actor's centre, taken through e.a
        // with a null target, falls strictly inside 0..MAP_SIZE_X by 0..MAP_SIZE_Y; the same index
        // selects item2Slots or item3Slots, so those arrays must be at least as long as
        // getItems().
        for (int i = 0, count = slots.length; i < count; i++) {
            HogItem item = slots[i].p_();
            if (item != null) {
                PolygonActor e = (PolygonActor) itemGroup.b(item.id);
                e.a((b) null, tmp.set(e.t * 0.5f, e.u_2 * 0.5f));

                HogPanel overlay = this.overlay;
                boolean inside = tmp.x > 0 && tmp.y > 0 && tmp.x < MAP_SIZE_X && tmp.y < MAP_SIZE_Y;
                if (overlay.isHogMode()) {
                    overlay.item2Slots[i].e(inside);
                } else {
                    overlay.item3Slots[i].e(inside);
                }
            }
        }
        g.a(tmp);
    }

    /**
     * Holds the view so that run() can pass true to hogMask.b.
     */
    public static final class ShowMaskTask implements Runnable {
        final BattleView view;

        public ShowMaskTask(BattleView view) {
            this.view = view;

        }

        @Override
        public final void run() {
            view.hogMask.b(true);
        }
    }

    /**
     * Holds the view and an actor; run() passes the actor's name plus "_s" to the view's g.
     */
    public static final class HideItemShadowTask implements Runnable {
        final BattleView view;
        final b actor;

        public HideItemShadowTask(BattleView view, b actor) {
            this.view = view;
            this.actor = actor;

        }

        @Override
        public final void run() {
            view.g(actor.o_2 + "_s");
        }
    }

    /**
     * Holds the view and an actor; run() passes the actor's name plus "_s" to the view's j.
     */
    public static final class ShowItemShadowTask implements Runnable {
        final BattleView view;
        final b actor;

        public ShowItemShadowTask(BattleView view, b actor) {
            this.view = view;
            this.actor = actor;

        }

        @Override
        public final void run() {
            view.j(actor.o_2 + "_s");
        }
    }
}
