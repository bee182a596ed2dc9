/*
 * Runs one hopa activity. accept loads the saved context and the activity's poi graph, puts hidden
 * nodes into the four inventory slots and starts the idle hint timer. Clicks, drops and mini-game
 * results arrive through the callbacks and public methods, and they lead into checkCondition,
 * which marks nodes visited, moves graph.current, updates linked nodes and sends EVENT_EXIT_HOPA
 * on the final node. refreshItemView keeps the HopaBoard in step with each NodeInfo change.
 * pendingItem and startNode track an open close-up until closeUpItem ends it.
 */
package com.telrilin.projectx.hopa;

import cm.common.gdx.app.AppCore;
import cm.common.gdx.app.Setup;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.Callbacks;
import cm.common.util.functional.Consumer;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.CreateHelper;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.b;
import com.badlogic.gdx.scenes.scene2d.m;
import com.badlogic.gdx.utils.a_2;
import com.badlogic.gdx.utils.am;
import com.telrilin.projectx.api.DialogQueue;
import com.telrilin.projectx.api.HintReminder;
import com.telrilin.projectx.api.PopupManager;
import com.telrilin.projectx.api.chapter.ChapterApi2;
import com.telrilin.projectx.gen.overlay.BlurGroup;
import com.telrilin.projectx.gen.overlay.HopaHintOverlay;
import com.telrilin.projectx.gen.overlay.HopaPoiHintOverlay;
import com.telrilin.projectx.gen.overlay.NamedGroup;
import com.telrilin.projectx.gen.overlay.PolygonGroup;
import com.telrilin.projectx.hopa.node.NodeInfo;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.HopaActivity;
import com.telrilin.projectx.protocol.activity.HopaContext;
import com.telrilin.projectx.protocol.activity.InventoryItem;
import com.telrilin.projectx.screen.components.hopa.HopaBoard;

/**
 * Manage the current Hopa item state and view init logic
 */
public class HopaApi extends NoticeHandler implements Setup, Consumer {

    /**
     * Ties condition keys in node data to the event that completes a node; checkCondition compares
     * the passed type with NodeInfo.completeCondition by identity.
     */
    public static enum CompleteConditionType {
        NONE("none"),
        CLICKED("clicked"),
        CLOSEUP("closeup"),
        DROPPED("dropped"),
        ON_DROPPED("on_dropped"),
        PUT_INTO_INVENTORY("putIntoInventory"),
        RESOLVED("resolved"),
        ;

        final String key;

        CompleteConditionType(String key) {
            this.key = key;
        }

        /**
         * The match ignores case, so "PutIntoInventory" gives PUT_INTO_INVENTORY. An unknown key
         * gives NONE, and so does a null key, because equalsIgnoreCase(null) is false.
         */
        public static CompleteConditionType fromKey(String key) {
            CompleteConditionType result = NONE;
            for (CompleteConditionType type : CompleteConditionType.values()) {
                if (type.key.equalsIgnoreCase(key)) {
                    result = type;
                    break;
                }
            }
            return result;
        }
    }

    public HopaContext chapterState;
    /**
     * There are exactly four slots. accept empties them all before refilling, and getSlotFor
     * throws once none is reserved for a node or free.
     */
    public HopaState[] slots = new HopaState[]{
            new HopaState(),
            new HopaState(),
            new HopaState(),
            new HopaState()
    };
    /**
     * Must be assigned before the event methods and the idle timer's first run, because they
     * dereference it without a null check.
     */
    public HopaBoard itemView;
    public NodeInfo selectedItem;
    public HintReminder chapterApi;
    public HopaGraph graph;
    /**
     * The node the chain restarts from when a close-up ends with no current node; PoiClickCallback
     * sets it together with pendingItem.
     */
    HopaNode startNode;
    /**
     * The close-up opened by a poi click that has not yet been closed. While it is non-null,
     * checkCondition leaves graph.current alone.
     */
    NodeInfo pendingItem;
    /**
     * Built once by scheduleIdleTimer and reused afterwards; only the final-node branch of
     * checkCondition sets it back to null.
     */
    private am.a idleTimer;

    public HopaApi() {
        chapterApi = AppCore.getService(HintReminder.class);
        graph = new HopaGraph();
    }

    @Override
    public final void accept(Object saveData) {
        HopaContext state = chapterState = (HopaContext) saveData;
        HopaActivity activity = AppCore.getService(ChapterApi2.class).findHopaActivity(state.activityId);
        graph.load(activity.pois);

        // clear the inventory slots
        for (HopaState slot : slots) {
            slot.node = null;
        }
        // getSlotFor picks a slot whose initialNode equals the hidden node and otherwise the first
        // empty slot.
        for (HopaNode node : graph.nodes) {
            if (node.info.hidden) {
                getSlotFor(node.info).setNode(node.info);
            }
        }

        DialogQueue dialogQueue = AppCore.getService(DialogQueue.class);
        dialogQueue.dataSource = null;
        dialogQueue.reset();

        scheduleIdleTimer();
    }

    /**
     * Returns node.isEnd(). As a side effect it filters the board to the node's reward while the
     * node is an end node, and clears the filter otherwise.
     */
    public final boolean isNodeActive(HopaNode node) {
        boolean result = node.isEnd();
        itemView.setFilter(result ? node.info.reward : null);
        return result;
    }

    @Override
    public final void setup() {
        com.badlogic.gdx.scenes.scene2d.utils.e.a(null, new com.badlogic.gdx.scenes.scene2d.utils.e() {
            @Override
            public void a(InputEvent event) {
                try {
                    new StringBuilder("active node: ").append(graph.getCurrent());
                } catch (Exception e) {
                }
            }
        }, new int[]{57, 29});
    }

    /**
     * The node is closed and redrawn before RESOLVED is checked, so this happens even when the
     * condition fails. When the condition passes and the node locksParent, the parent from
     * parents.a(0) has locked cleared and is redrawn.
     */
    public final void onResolved(NodeInfo targetInfo) {
        scheduleIdleTimer();
        targetInfo.initiallyOpen = false;
        refreshItemView(targetInfo);
        if (checkCondition(targetInfo, CompleteConditionType.RESOLVED)) {
            HopaNode targetNode = graph.findById(targetInfo.nodeId);
            if (targetNode.info.locksParent()) {
                targetNode.parents.a(0).info.locked = false;
                refreshItemView(targetNode.parents.a(0).info);
            }
        }
    }

    /** Show {@link InventoryItem} with this neme. call callback after success clic in popup */
    public final void useInventoryItem(final NodeInfo targetInfo, final Callbacks.BooleanConsumer callback) {
        // The callback gets false at once when the node has no name or no inventory item matches
        // it. It gets true only from the popup's runnable, so callers continue after the popup.
        if (targetInfo.nodeName != null) {
            InventoryItem inventoryItem = AppCore.getService(ChapterApi2.class).findInventoryItem(targetInfo.nodeName);
            if (inventoryItem != null) {
                fireNotice("EVENT_HOPA_ITEM_FOUND", Boolean.valueOf(true));
                targetInfo.initiallyOpen = false;
                refreshItemView(targetInfo);

                AppCore.getService(PopupManager.class).showItemPopup(inventoryItem, new Runnable() {
                    @Override
                    public void run() {
                        callback.accept(true);
                    }
                });
            } else {
                callback.accept(false);
            }
        } else {
            callback.accept(false);
        }
    }

    /**
     * Returns the first right link whose actor passes every check, including being locked and
     * overlapping the dragged item's actor. Returns null when none passes or rightLinks is empty.
     */
    public final NodeInfo findDropTarget(NodeInfo itemInfo) {
        NodeInfo result = null;
        for (NodeInfo linkInfo : itemInfo.rightLinks) {
            HopaBoard itemView = this.itemView;
            HopaPoiHintOverlay linkActor = (HopaPoiHintOverlay) itemView.hud.findActor(linkInfo.resId);
            HopaHintOverlay itemActor = (HopaHintOverlay) itemView.hud.findActor(itemInfo.resId);
            if (m.a(BlurGroup.class, linkActor) == null && linkActor.k_2.o() && linkActor.o()
                    && linkActor.model.locked && PolygonGroup.overlaps(itemActor, linkActor)) {
                result = linkInfo;
                break;
            }
        }
        return result;
    }

    /**
     * option is ignored, so the drop handling below runs whether the item was found or not.
     */
    public final void dropItemOnPoi(final NodeInfo item, final NodeInfo poi) {
        useInventoryItem(poi, new Callbacks.BooleanConsumer() {
            @Override
            public void accept(boolean option) {
                // Each check returns true whenever its node is already visited, not only when this
                // drop completes it: DROPPED applies to the dragged item and ON_DROPPED to the
                // poi.
                if (checkCondition(item, CompleteConditionType.DROPPED)) {
                    fireNotice("EVENT_ITEM_DROPPED", item);
                    if (checkCondition(poi, CompleteConditionType.ON_DROPPED)) {
                        item.rightLinks.c(poi, false);
                    }
                }

                if (ArrayOps.isEmpty(item.rightLinks)) {
                    itemView.removeItem(item);
                } else {
                    putIntoInventory(item);
                }
            }
        });
    }

    /**
     * Marks the node visited when condition equals its completeCondition, then returns whether it
     * is visited at all, so a node completed earlier still returns true. A visited node becomes
     * graph.current unless a close-up is pending. With no current node, a pending close-up has its
     * dependents updated and closeUpItem is scheduled after 1000, and true is returned at once;
     * without one, findNext picks the next node. For a visited node, the final node ends the
     * activity; any other node is unlocked if needed, its dependents are updated, and the current
     * node is examined.
     */
    public final boolean checkCondition(NodeInfo info, CompleteConditionType condition) {
        HopaNode targetNode = graph.findById(info.nodeId);
        if (condition == info.completeCondition) {
            targetNode.visited = true;
        }

        boolean result = targetNode.visited;
        if (result && pendingItem == null) {
            graph.current = targetNode;
        }

        HopaNode current = graph.getCurrent();
        if (current == null) {
            if (pendingItem != null) {
                updateDependents(info);
                // pendingItem is read when the delay fires, and closeUpItem does nothing if it has
                // been cleared by then.
                AppCore.scheduleLoop(new am.a() {
                    @Override
                    public void run() {
                        closeUpItem(pendingItem);
                    }
                }, 1000);
                return true;
            } else {
                graph.current = graph.findNext();
                current = graph.getCurrent();
            }
        }

        if (result) {
            boolean ended = graph.getCurrent().isFinal();
            // Reaching the final node stops hints and sends EVENT_EXIT_HOPA. idleTimer may already be
            // null here, and it is dropped so the next schedule builds a new one.
            if (ended) {
                cancelIdleTimer();
                AppCore.getService(HopaApi.class).sendNotice("EVENT_EXIT_HOPA");

                if (idleTimer != null) idleTimer.c();
                idleTimer = null;
            }
            if (!ended) {
                if (info.isSingleUse() || info.usesLinkedItems()) {
                    info.locked = false;
                    refreshItemView(info);
                }
                updateDependents(info);

                // This branch runs when the current node is not an end node. An unvisited current
                // node that locksParent is opened and waits for its own event. Any other current
                // node is checked again with NONE, which marks it visited only when its
                // completeCondition is NONE, so the chain moves past such nodes without input.
                if (!isNodeActive(current)) {
                    if (!current.visited && current.info.locksParent()) {
                        current.info.initiallyOpen = true;
                        refreshItemView(current.info);
                    } else {
                        checkCondition(current.info, CompleteConditionType.NONE);
                    }
                }
            }
        }

        return result;
    }

    /**
     * For a satisfied node, inputs get initiallyOpen set, outputs get it cleared and link targets
     * get locked, and each is redrawn. Extra links go into inventory last, and each of those runs
     * checkCondition, so this can recurse through the chain.
     */
    private void updateDependents(NodeInfo nodeInfo) {
        for (NodeInfo input : nodeInfo.inputs) {
            input.initiallyOpen = true;
            refreshItemView(input);
        }
        for (NodeInfo input : nodeInfo.outputs) {
            input.initiallyOpen = false;
            refreshItemView(input);
        }
        for (NodeInfo input : nodeInfo.linkTargets) {
            input.locked = true;
            refreshItemView(input);
        }
        // putInventory items
        for (NodeInfo input : nodeInfo.extraLinks) {
            putIntoInventory(input);
        }
    }

    /**
     * The highlight is cleared first. When no actor has this resId, the method returns before the
     * hud and hint icon updates at the end.
     */
    final void refreshItemView(NodeInfo info) {
        HopaBoard itemView = this.itemView;

        itemView.highlightItem((NodeInfo) null);
        HopaActor item = (HopaActor) itemView.hud.findActor(info.resId);
        // An unknown resId only returns.
        if (item == null || itemView.hud == null) {
            return;
        }

        item.updateVisuals();

        // Types 5 and 7 also copy initiallyOpen into closeupVisible and then fall through into the
        // type 8 steps. Other values skip straight to the common updates.
        switch (info.type.value) {
            case 5:
            case 7:
                itemView.closeupVisible = info.initiallyOpen;
            case 8: {
                CreateHelper.a(item, itemView.root, CreateHelper.Align.CENTER);

                // update support components
                final boolean blurVisible = info.initiallyOpen;
                itemView.scroller.b(blurVisible);
                if (blurVisible) {
                    itemView.scroller.a((b) itemView.hud);
                } else {
                    itemView.a((b) itemView.hud);
                    itemView.a((b) itemView.hopaHud);
                }

                if (info.initiallyOpen) {
                    itemView.a((b) item);
                } else {
                    itemView.g(item);
                }

                itemView.a((b) itemView.hopaHud);
                itemView.dragListener.item = info;
            }
            break;
        }

        itemView.hopaHud.update();
        itemView.poiHintIcon.j();
        itemView.poiHintIcon.a(com.badlogic.gdx.scenes.scene2d.a.b.d(0.0F, 0.2F, null));
    }

    /**
     * Clears every slot that holds info, so no slot still refers to it, then stops the actor's
     * hint and repositions it. The actor must exist on the hud because it is used without a null
     * check.
     */
    public final void resetPosition(NodeInfo info) {
        for (HopaState slot : slots) {
            if (slot.node != null && slot.node.equals(info)) {
                slot.node = null;
            }
        }

        HopaBoard itemView = this.itemView;
        HopaHintOverlay poiActor = (HopaHintOverlay) itemView.hud.findActor(info.resId);
        poiActor.stopHint();
        Vector2 vec = poiActor.k_2.a(itemView, Vector2.X.set(poiActor.r_2, poiActor.s_2));
        poiActor.a(vec.x, vec.y);
        itemView.a((b) poiActor);
        if (poiActor.x_2 < 1 || poiActor.y < 1) {
            poiActor.h(1.0f);
        }
        itemView.hopaHud.update();
    }

    /**
     * A slot reserved through initialNode is preferred, then the first empty slot. When all four
     * are taken and none is reserved for info, AssertionError is thrown. A slot already holding
     * info is not chosen for that reason alone.
     */
    final HopaState getSlotFor(NodeInfo info) {
        for (HopaState slot : slots) {
            if (info.equals(slot.initialNode)) return slot;
        }
        for (HopaState slot : slots) {
            if (slot.isEmpty()) return slot;
        }
        throw new AssertionError("!!! There is no available slots");
    }

    /**
     * The slot is claimed before checkCondition runs, since checkCondition can reach
     * putIntoInventory again through updateDependents. The item is placed on the board only after
     * the check.
     */
    public final void putIntoInventory(NodeInfo item) {
        m.a(true, itemView);

        HopaState slot = getSlotFor(item);
        slot.setNode(item);

        checkCondition(item, CompleteConditionType.PUT_INTO_INVENTORY);

        itemView.placeItem(item, slot);
    }


    /**
     * Does nothing unless a close-up is pending. The chain resumes at startNode when there is no
     * current node, and at findNext otherwise.
     */
    public final void closeUpItem(NodeInfo poiInfo) {
        if (pendingItem != null) {
            poiInfo.initiallyOpen = false;
            refreshItemView(poiInfo);
            itemView.closeCloseup();

            boolean endChain = graph.getCurrent() == null;
            graph.current = endChain ? startNode : graph.findNext();
            // Cleared before the CLOSEUP check so that checkCondition can move graph.current and
            // does not schedule another close.
            pendingItem = null;
            if (endChain) checkCondition(startNode.info, CompleteConditionType.CLOSEUP);
        }
    }

    /**
     * Chooses the hint target. With no current node it returns the pending close-up. For a current
     * node using linked items it returns the first left link held in a slot, or else the pending
     * close-up. Otherwise it returns the current node itself unless that node is final, always
     * shown or an end node, and null when nothing qualifies.
     */
    public final NodeInfo getNextItem() {
        NodeInfo nodeInfo = null;
        HopaNode currentNode = graph.getCurrent();
        if (pendingItem != null && currentNode == null) {
            nodeInfo = pendingItem;
        } else if (currentNode != null && currentNode.info.usesLinkedItems()) {
            a_2<NodeInfo> linkNodes = currentNode.info.leftLinks;
            if (!ArrayOps.isEmpty(linkNodes)) {
                for (NodeInfo linkInfo : linkNodes) {
                    boolean claimed = false;
                    for (HopaState state : slots) {
                        if (state.node != null && state.node.equals(linkInfo)) {
                            claimed = true;
                            break;
                        }
                    }
                    if (!claimed) continue;

                    nodeInfo = linkInfo;
                    break;
                }
                if (nodeInfo == null && pendingItem != null) {
                    nodeInfo = pendingItem;
                }
            }
        }
        if (nodeInfo == null && currentNode != null && !currentNode.isFinal() && !currentNode.info.isAlwaysShown() && !currentNode.isEnd()) {
            nodeInfo = currentNode.info;
        }
        return nodeInfo;
    }

    /**
     * Restarts the idle timer; every 15 seconds the hint of the next point of interest is played.
     */
    public final void scheduleIdleTimer() {
        if (idleTimer == null) {
            idleTimer = new am.a() {
                @Override
                public void run() {
                    // Only a POI whose actor is a HopaPoiHintOverlay plays a hint; every other
                    // result just waits for the next run.
                    NodeInfo item = getNextItem();
                    if (item != null && item.type == ActivityType.POI) {
                        NamedGroup actor = (NamedGroup) itemView.hud.findActor(item.resId);
                        if (actor instanceof HopaPoiHintOverlay) {
                            ((HopaPoiHintOverlay) actor).playHint();
                        }
                    }
                    // Each run schedules itself again, so after the first call the timer keeps
                    // going on its own.
                    scheduleIdleTimer();
                }
            };
        } else {
            idleTimer.c();
        }
        AppCore.scheduleLoop(idleTimer, 15000L);
    }

    /**
     * idleTimer stays set, so the next scheduleIdleTimer reuses the same task object.
     */
    public final void cancelIdleTimer() {
        if (idleTimer != null) {
            idleTimer.c();
        }
    }

    /**
     * Follows a finished mini game: the node that ran it is resolved, whether or not it gave an item.
     */
    public static final class MiniGameDoneCallback implements Callbacks.BooleanConsumer {
        final HopaApi api;
        final NodeInfo node;

        public MiniGameDoneCallback(HopaApi api, NodeInfo node) {
            this.api = api;
            this.node = node;
        }

        @Override
        public void accept(boolean ok) {
            api.onResolved(node);
        }
    }

    /**
     * Follows an inventory item released over no target: the item goes back into an inventory slot.
     */
    public static final class ReturnToInventoryCallback implements Callbacks.BooleanConsumer {
        final HopaApi api;
        final NodeInfo node;

        public ReturnToInventoryCallback(HopaApi api, NodeInfo node) {
            this.api = api;
            this.node = node;
        }

        @Override
        public void accept(boolean ok) {
            api.putIntoInventory(node);
        }
    }

    /**
     * Follows a click on a poi: once accepted, checks the poi's CLICKED condition, then opens the
     * close-up the poi shows (it becomes the pending item that closeUpItem closes).
     */
    public static final class PoiClickCallback implements Callbacks.BooleanConsumer {
        final HopaApi api;
        final NodeInfo node;

        public PoiClickCallback(HopaApi api, NodeInfo node) {
            this.api = api;
            this.node = node;
        }

        @Override
        public void accept(boolean ok) {
            // A rejected click does nothing, not even the CLICKED check.
            if (!ok) return;
            api.checkCondition(node, HopaApi.CompleteConditionType.CLICKED);
            NodeInfo closeup = node.unlockedBy;
            // An already open close-up is left alone, so startNode and pendingItem keep the values
            // set when it opened.
            if (closeup != null && !closeup.initiallyOpen) {
                api.startNode = api.graph.findById(closeup.nodeId);
                api.pendingItem = closeup;
                closeup.initiallyOpen = true;
                api.refreshItemView(closeup);
            }
        }
    }
}
