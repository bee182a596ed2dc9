/*
 * Builds and tears down a hidden-object board. clearState loads the activity's scene and, if that
 * succeeds, sets up the HUD panel, slot overlays, special panel and comment popup. It then tags
 * the scene groups of every node other than the start and end node, and moves items that already
 * sit in non-empty slots. render disposes the loaded scene and sets hud to null, so the item
 * methods that read hud must run between a successful clearState and render. One click listener
 * serves the background, the back key and the escape key. Two Runnable tasks pass drop and
 * inventory actions on to HopaApi.
 */
package com.telrilin.projectx.screen.components.hopa;

import cm.common.gdx.api.screen.ScreenSize;
import cm.common.gdx.app.AppCore;
import cm.common.gdx.builder.ActorBuilders;
import cm.common.util.Callbacks;
import cm.common.util.MathUtils;
import cm.common.util.Selectable;

import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.c;
import com.badlogic.gdx.scenes.scene2d.h;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.scenes.scene2d.ui.d;
import com.badlogic.gdx.scenes.scene2d.utils.e;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.dialogue.DialogueBase;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.gen.overlay.CommentScreen;
import com.telrilin.projectx.gen.overlay.HopaCounterOverlay;
import com.telrilin.projectx.gen.overlay.HopaHintOverlay;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.hopa.HopaNode;
import com.telrilin.projectx.hopa.HopaState;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.l10n.Localization;
import com.telrilin.projectx.particles.actor.ParticleGroup;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.scene.Resettable;
import com.telrilin.projectx.scene.SceneLoader;
import com.telrilin.projectx.scene.hiddenobject.composite.CompositeGroupActorFactory;
import com.telrilin.projectx.screen.impl.HopaScreen;

import java.util.ArrayList;
import java.util.List;

/**
 * items on board gesture handling here.
 */
public final class HopaBoard extends c implements Resettable {
    /**
     * Factory handed to each SceneLoader.loadScene call in clearState, for the activity scene and
     * for the ultra-wide bar alike.
     */
    private CompositeGroupActorFactory resources = new CompositeGroupActorFactory();
    /**
     * Fetched when the board is constructed; the nested tasks reach HopaApi through board.hopaApi.
     */
    public HopaApi hopaApi = AppCore.getService(HopaApi.class);

    /**
     * Alignment target for hud and hopaHud in clearState.
     */
    public d root;
    public ParticleGroup hud;
    public BlurGroup scroller;
    public HopaHud hopaHud;
    /**
     * Stays null until clearState loads a scene, so closeCloseup needs that to have happened
     * first.
     */
    public ItemDragListener dragListener;
    private DialogueBase specialPanel = new DialogueBase();
    private CommentScreen comment;
    public com.badlogic.gdx.scenes.scene2d.ui.e poiHintIcon;
    /**
     * Tracks whether the last setFilter call got a non-null gate; read on every frame together
     * with paused.
     */
    private boolean hasSpecial;
    public boolean paused;
    /** Whether a close-up item is open (set by HopaApi for close-up nodes). */
    public boolean closeupVisible;

    public HopaBoard() {
        root = ActorBuilders.ofIn(this, new d()).fill().pad(0).pack().build();
    }

    /**
     * Builds the whole board from the chapter's initial HOPA task. A null scene only posts
     * EVENT_EXIT_HOPA and leaves hud, hopaHud, comment and poiHintIcon unset, so render() and the
     * item methods depend on the scene having loaded.
     */
    @Override
    public final void clearState() {
        ChapterApi2 chapterApi = AppCore.getService(ChapterApi2.class);
        // The activity is looked up by chapterState.activityId: its resourceId names the scene to
        // load and its description keys the top text.
        HopaActivity activity = chapterApi.findHopaActivity(hopaApi.chapterState.activityId);
        ParticleGroup scene = SceneLoader.loadScene(activity.resourceId, resources);
        if (scene == null) {
            hopaApi.postEvent("EVENT_EXIT_HOPA");
        } else {
            // The board was sized after its constructor filled root with it: root fills it again.
            ActorBuilders.applyPlacements(this);
            // On ultra-wide screens the scene is aligned center-left at scale 0.859, otherwise it
            // is centered at scale 1.
            hud = ActorBuilders.ofIn(this, scene)
                    .alignTo(root, ScreenSize.ultraWide ? CreateHelper.Align.CENTER_LEFT : CreateHelper.Align.CENTER)
                    .setScale(ScreenSize.ultraWide ? 0.859f : 1).build();
            if (ScreenSize.ultraWide) {
                b hordarBar = SceneLoader.loadScene("base.hopa_bar", resources);
                hordarBar.h(1);
                a(hordarBar);
                // The bar goes at the screen width minus its t, for example a width of 2400 and t
                // of 300 gives x 2100.
                float x = (ScreenSize.width - hordarBar.t);
                m.a(x, 0, hordarBar);
            }

            // Starts hidden and fills the board; its listener consumes every touch it receives.
            scroller = ActorBuilders.ofIn(this, new BlurGroup()).setVisible(false).fill().build();
            scroller.c(dragListener = new ItemDragListener());
            hopaHud = ActorBuilders.ofIn(this, new HopaHud()).setTouchable(Touchable.childrenOnly)
                    .alignTo(root, CreateHelper.Align.CENTER).build();
            // setup creates hopaHud.hud and its slots, so it must come before setText,
            // findActor("comment") and any placeItem call.
            hopaHud.setup();
            hopaHud.hud.setText("minigameTop", Localization.getString(
                    AppCore.getService(ChapterApi2.class).getChapterId(), activity.description));
            a((b) hopaHud);
            specialPanel.a((DialogNode) null);
            // Example: a height of 720 and a hopaHud u_2 of 200 give a y of -360 + 100 = -260.
            m.c(specialPanel, 0, -ScreenSize.height / 2 + hopaHud.u_2 / 2);
            a((b) specialPanel);

            // The comment popup lives inside hopaHud's scene and starts hidden until highlightItem
            // positions it.
            comment = ActorBuilders.ofIn(this, (CommentScreen) hopaHud.hud.findActor("comment"))
                    .setVisible(false).build();

            List<HopaNode> hopaNodes = hopaApi.graph.nodes;
            List<String> resourceIds = new ArrayList<>();
            // Nodes whose resId has no NamedGroup in the scene are skipped without error.
            for (HopaNode node : hopaNodes) {
                if (!node.isStart() && !node.isEnd()) {
                    NamedGroup group = (NamedGroup) hud.findActor(node.info.resId);
                    if (group != null) {
                        // GIVEN
                        group.setData(node.info);
                        resourceIds.add(node.info.resId);
                    }
                }
            }

            HopaState[] slots = hopaApi.slots;
            for (HopaState slot : slots) {
                // PUT
                if (!slot.isEmpty()) placeItem(slot.node, slot);
            }

            // clear item selection
            com.badlogic.gdx.scenes.scene2d.ui.e bg = (com.badlogic.gdx.scenes.scene2d.ui.e) hud.findActor("bg");
            if (bg != null) {
                // Only wired when the scene has a "bg" actor, so a click on the empty background
                // hides the comment and deselects the slots.
                bg.a(clickListener);
            }

            poiHintIcon = (com.badlogic.gdx.scenes.scene2d.ui.e) hopaHud.hud.findActor("poi_hint_icon");
            m.i(poiHintIcon);
            hopaHud.updateHint();
            // back and escape keys
            e.a(HopaScreen.class, clickListener, new int[]{131});
            e.a(HopaScreen.class, clickListener, new int[]{4});
        }
    }

    @Override
    public final void render() {
        // Needs a successful clearState, since comment and poiHintIcon are only set there; the
        // null hud then makes removeItem a no-op.
        hud.dispose();
        hud = null;
        comment.l();
        poiHintIcon.l();
        l();
    }

    private e clickListener = new e() {
        @Override
        public final void a(InputEvent event) {
            // Hides the comment first, then clears the selection of every slot.
            highlightItem(null);
            HopaBoard.this.closeHopa();
        }
    };

    /**
     * Moves the item's actor from the scene into its slot overlay and centers it. The scale is 0.7
     * times the smaller of the two ratios. Example: slot t and u_2 of 100 and 100, item 200 and 50
     * gives min(0.35, 1.4) = 0.35.
     */
    public final void placeItem(NodeInfo item, HopaState slot) {
        // PUT
        HopaCounterOverlay slotOverlay = hopaHud.findSlot(slot);
        // When the scene has no actor for the resId, nothing moves and the slots are not
        // refreshed.
        HopaHintOverlay resultItem = (HopaHintOverlay) hud.findActor(item.resId);
        if (resultItem != null) {
            slotOverlay.a((b) resultItem);
            resultItem.h(1);

            // Centered at half the slot's t and u_2 before the scale is computed from the item's
            // own t and u_2.
            CreateHelper.a(resultItem, slotOverlay.t * 0.5f, slotOverlay.u_2 * 0.5f, CreateHelper.Align.CENTER);
            m.d(resultItem);
            float scale = MathUtils.minFloat((slotOverlay.t / resultItem.t) * 0.7f,
                    (slotOverlay.u_2 / resultItem.u_2) * 0.7f);
            resultItem.h(scale);

            hopaHud.update();

            m.a(true, slotOverlay, resultItem);
        }
    }

    public final void highlightItem(NodeInfo nodeInfo) {
        if (nodeInfo != null) {
            // setNode runs only when the key differs, so highlighting the same item again keeps
            // the popup's content.
            if (!nodeInfo.equals(comment.getKey())) comment.setNode(nodeInfo);
            // The resId must name an actor in hud, because its k_2 is read just below.
            b item = hud.findActor(nodeInfo.resId);
            CreateHelper.a(comment, item, CreateHelper.Align.CENTER);
            m.d(comment, item.k_2);
            m.b(!comment.isHidden(), comment);
            comment.e(Integer.MAX_VALUE);
            comment.a(com.badlogic.gdx.scenes.scene2d.a.b.d(1, 0.3f, null));
        } else {
            // A null item does not move the popup; it builds an action from 0, 0.2 and a
            // CommentScreen.HideTask for the comment.
            comment.a(com.badlogic.gdx.scenes.scene2d.a.b.c(
                    com.badlogic.gdx.scenes.scene2d.a.b.d(0, 0.2f, null),
                    com.badlogic.gdx.scenes.scene2d.a.b.b(new CommentScreen.HideTask(comment)))
            );
        }
    }

    /**
     * Only deselects each slot overlay in hopaHud; nothing else on the board changes.
     */
    public final void closeHopa() {
        HopaHud hopaHud1 = hopaHud;
        Selectable.ALL.forEach(new Callbacks.Consumer<Selectable>() {
            @Override
            public final void accept(Selectable selectable) {
                selectable.setSelected(false);
            }
        }, hopaHud1.slots);
    }

    public final void removeItem(NodeInfo item) {
        // Does nothing once render has cleared hud.
        if (hud != null) {
            m.d(hud.findActor(item.resId));
            // Refreshes every slot overlay after the scene actor for the item is passed on.
            hopaHud.update();
        }
    }

    /** Ends a close-up: the drag listener lets go of the item. */
    public final void closeCloseup() {
        closeupVisible = false;
        // With item cleared, later scroller touches still get consumed but no longer trigger
        // closeUpItem.
        dragListener.item = null;
    }

    /** A point in this board's coordinates, in the given group's coordinates. */
    public final com.badlogic.gdx.math.Vector2 convertCoordinates(com.badlogic.gdx.scenes.scene2d.g group, com.badlogic.gdx.math.Vector2 point) {
        return group.a(b(point));
    }

    /**
     * Same effect as closeHopa, done in a single setSelected(false, slots) call.
     */
    public final void resetSlots() {
        HopaHud hopaHud1 = hopaHud;
        Selectable.ALL.setSelected(false, hopaHud1.slots);
    }


    /**
     * Consumes touches on the scroller and closes up a touched bonus item.
     */
    public final class ItemDragListener extends h {
        /**
         * Only a bonus item held here makes a touch call closeUpItem; a null or non-bonus item
         * just has the touch consumed.
         */
        public NodeInfo item;

        @Override
        public final boolean a(InputEvent event, float x, float y, int pointer, int button) {
            if (item != null) {
                if (item.isBonus()) {
                    hopaApi.closeUpItem(item);
                }
            }
            event.b();
            // Returns true whether or not an item is held.
            return true;
        }

        @Override
        public final void b(InputEvent event, float x, float y, int pointer, int button) {
            event.b();
        }
    }


    public final void setFilter(DialogNode gate) {
        specialPanel.a(gate);
        specialPanel.e(Integer.MAX_VALUE);
        // A null gate clears hasSpecial, which lets hopaHud's flag turn true again on the next
        // frame.
        hasSpecial = gate != null;
    }

    @Override
    public final void a(float delta) {
        super.a(delta);
        // The flag is true only when there is no special gate and the board is not paused; for
        // example, paused alone gives false.
        m.b(!hasSpecial && !paused, hopaHud);
    }

    /**
     * Deferred call to HopaApi.dropItemOnPoi with first and second in that order, using the
     * board's hopaApi when run.
     */
    public static final class DropOnPoiTask implements Runnable {
        final HopaBoard board;

        final NodeInfo first;

        final NodeInfo second;

        public DropOnPoiTask(final HopaBoard board, final NodeInfo first, final NodeInfo second) {
            this.board = board;
            this.first = first;
            this.second = second;
        }

        @Override
        public final void run() {
            board.hopaApi.dropItemOnPoi(first, second);
        }
    }

    /**
     * Deferred call to HopaApi.putIntoInventory for one item.
     */
    public static final class PutIntoInventoryTask implements Runnable {
        final HopaBoard board;

        final NodeInfo item;

        public PutIntoInventoryTask(final HopaBoard board, final NodeInfo item) {
            this.board = board;
            this.item = item;
        }

        @Override
        public final void run() {
            board.hopaApi.putIntoInventory(item);
        }
    }
}
