/*
 * Drives one conversation through a Dialog's nodes. showDialog picks the node to display and
 * applies its marker, world-view and payment effects through applyEffects; enqueueLinked then
 * rebuilds activeDialogs with the linked nodes the player may choose next. The dialog arrives
 * through accept, and complete restarts it from the start node after reset clears all
 * per-conversation state. Local markers set during the conversation live in completedIds and feed
 * the link filters, while shownIds records every applied node. Listeners follow progress through
 * the EVENT_SELECT_DIALOG and next_dialog notices, and through finish_dialog when no node remains.
 */
package com.telrilin.projectx.api;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.alignment.WorldView;
import com.telrilin.projectx.api.dialog.Dialog;
import com.telrilin.projectx.model.player.PlayerResources2;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.common.cost.ResourceType;
import com.telrilin.projectx.screen.components.Completable;
import cm.common.gdx.notice.NoticeHandler;
import cm.common.gdx.text.ArrayOps;
import cm.common.util.array.ArrayFilter;
import cm.common.util.functional.Holder;
import cm.common.util.misc.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogQueue extends NoticeHandler implements Holder, Completable {
    public Dialog dataSource;

    /**
     * Node now on screen; null before the first node and after finishDialog, which is how
     * showDialog computes its first flag.
     */
    DialogNode current;

    /**
     * Local markers from setLocalMarkers of applied nodes; they count only within this
     * conversation and are wiped by reset.
     */
    Array<String> completedIds = new Array<>();

    /**
     * Choices offered after the current node; every enqueueLinked call rebuilds it, and it holds
     * at most four entries.
     */
    public Array<DialogNode> activeDialogs = new Array<>(4);

    List<String> shownIds = new ArrayList<>(32);
    /**
     * Scratch lists reused by enqueueLinked for each link's marker checks; their contents mean
     * nothing between calls.
     */
    List<String> requiredIds = new ArrayList<>(4);
    List<String> blockedIds = new ArrayList<>(4);

    @Override
    public final void accept(Object value) {
        dataSource = (Dialog) value;
    }

    @Override
    public final Object getKey() {
        return dataSource;
    }

    /**
     * Linear scan in list order; returns the first node whose isRoot is set, or null if none is.
     */
    public static DialogNode findFlagged(List<DialogNode> nodes) {
        int n = nodes.size();

        for (int i = 0; i < n; i++) {
            DialogNode node = nodes.get(i);
            if (node.isRoot) {
                return node;
            }
        }

        return null;
    }

    /**
     * Calls equals on each node's id, so a node with a null id throws; returns null when nothing
     * matches.
     */
    public static DialogNode findById(String id, List<DialogNode> nodes) {
        int n = nodes.size();

        for (int i = 0; i < n; i++) {
            DialogNode node = nodes.get(i);
            if (node.id.equals(id)) {
                return node;
            }
        }

        return null;
    }

    /**
     * Compares key against actionId, so nodes with a null actionId are skipped rather than
     * throwing, while a null key throws.
     */
    public static DialogNode findByKey(String key, List<DialogNode> nodes) {
        int n = nodes.size();

        for (int i = 0; i < n; i++) {
            DialogNode node = nodes.get(i);
            if (key.equals(node.actionId)) {
                return node;
            }
        }

        return null;
    }

    public static int findFlaggedIndex(List<DialogNode> nodes) {
        return ArrayOps.count(nodes, new ArrayFilter() {
            @Override
            public final boolean test(Object item, int index) {
                return ((DialogNode) item).isRoot;
            }
        });
    }

    @Override
    public final void complete() {
        // Clearing first means a restart never sees markers, shown ids or choices from a previous
        // run.
        reset();
        showDialog(this.dataSource.getStartNode());
    }

    public final void findType(String type) {
        // A null result from findNode ends the dialog, because showDialog treats null as finished.
        showDialog(this.dataSource.findNode(type));
    }

    public final void showDialog(DialogNode node) {
        if (node != null) {
            fireNotice("EVENT_SELECT_DIALOG", node);
            // first is true only when nothing was current, so listeners can tell the opening node
            // from a continuation.
            boolean first;
            DialogNode next;
            if (this.current != null) {
                first = false;
            } else {
                first = true;
            }

            // a node without text only applies its effects and passes on to the first linked node
            if (StringUtils.isEmpty(node.dialogueText)) {
                this.applyEffects(node);
                this.enqueueLinked(node);
                // For example, take an empty-text node A linking to B and C, with B visible: A's
                // effects apply, B becomes next, and B's effects and links are then applied below,
                // so both A and B end up in shownIds.
                next = ArrayOps.getOrNull(this.activeDialogs, 0);
                if (next == null) {
                    finishDialog();
                    return;
                }
            } else {
                next = node;
            }

            this.current = next;
            this.applyEffects(next);
            this.enqueueLinked(next);
            fireNotice("next_dialog", next, Boolean.valueOf(first));
        } else {
            finishDialog();
        }
    }

    private void finishDialog() {
        this.current = null;
        fireEvent("finish_dialog");
    }

    public final boolean wasShown(DialogNode dialog) {
        // Matches by id against every node applied since the last reset.
        return this.shownIds.contains(dialog.id);
    }

    public static boolean isAvailable(DialogNode dialog) {
        // Checks only the pay cost; alignment and marker conditions are handled in enqueueLinked.
        return PlayerResources2.hasEnoughResources(dialog.pay);
    }

    private static boolean hasNoRequirements(DialogNode dialog) {
        // Humanist and xenocentric amounts are not considered, so a node that sets only those
        // counts as requirement-free.
        return dialog.pay.isEmpty() && dialog.skeptic == 0 && dialog.beliver == 0;
    }

    private void enqueueLinked(DialogNode dialog) {
        // Previous choices are discarded, so the list reflects only this node's links.
        this.activeDialogs.clear();

        List links = dialog.links;
        if (links != null) {
            for (String linkId : (List<String>) links) {
                DialogNode linked = this.dataSource.findNode(linkId);
                boolean visible;
                // Links that resolve to no node are skipped silently.
                if (linked == null) {
                    visible = false;
                } else {
                    this.requiredIds.clear();
                    this.blockedIds.clear();
                    // A link restricted to an alignment stays hidden unless the player's world
                    // view matches it.
                    if (ResourceType.SKEPTIC.equals(linked.showForAlignment) && !PlayerResources2.getWorldView().equals(WorldView.Skeptic)) {
                        visible = false;
                    } else if (ResourceType.BELIEVER.equals(linked.showForAlignment) && !PlayerResources2.getWorldView().equals(WorldView.Believer)) {
                        visible = false;
                    } else {
                        if (linked.checkFalseMarkers != null) {
                            this.blockedIds.addAll(linked.checkFalseMarkers);
                        }

                        if (linked.checkTrueMarkers != null) {
                            this.requiredIds.addAll(linked.checkTrueMarkers);
                        }

                        if (this.requiredIds.size() != 0 || this.blockedIds.size() != 0) {
                            List<String> required = this.requiredIds;
                            List<String> blocked = this.blockedIds;

                            // required markers already set in this dialog need no global check
                            for (int i = required.size() - 1; i >= 0; --i) {
                                String marker = required.get(i);
                                // libgdx Array.contains with identity false compares by equals;
                                // markers set locally are dropped from the required list.
                                if (this.completedIds.contains(marker, false)) {
                                    required.remove(i);
                                }
                            }

                            boolean notBlocked = true;
                            for (int i = blocked.size() - 1; i >= 0; --i) {
                                String marker = blocked.get(i);
                                // Any blocked marker already set locally hides the link at once,
                                // without consulting the player's global markers.
                                if (this.completedIds.contains(marker, false)) {
                                    notBlocked = false;
                                    break;
                                }
                            }

                            if (!notBlocked) {
                                visible = false;
                            } else if (!PlayerResources2.hasNoConflicts(this.requiredIds, this.blockedIds)) {
                                visible = false;
                            } else {
                                visible = true;
                            }
                        } else {
                            visible = true;
                        }
                    }
                }

                if (visible) {
                    // at most four options; one with requirements replaces one without
                    if (this.activeDialogs.size >= 4) {
                        if (hasNoRequirements(linked)) {
                            continue;
                        }

                        Array<DialogNode> active = this.activeDialogs;
                        Iterator<DialogNode> iterator = this.activeDialogs.iterator();

                        // Scans in insertion order for the first requirement-free choice; if all
                        // four have requirements, removable ends as null and the new link is
                        // dropped.
                        DialogNode removable;
                        do {
                            if (!iterator.hasNext()) {
                                removable = null;
                                break;
                            }

                            removable = iterator.next();
                        } while (!hasNoRequirements(removable));

                        if (removable == null) {
                            continue;
                        }
                        // Identity removal takes out that exact instance; the new link is appended
                        // at the end, so choice order can shift.
                        active.removeValue(removable, true);
                    }
                    this.activeDialogs.add(linked);
                }
            }
        }
    }

    private void applyEffects(DialogNode dialog) {
        if (dialog.setLocalMarkers != null && !dialog.setLocalMarkers.isEmpty()) {
            // Local markers go only into completedIds, so they affect later link filters in this
            // conversation and nothing global.
            ArrayOps.copyInto(this.completedIds, dialog.setLocalMarkers);
        }

        if (dialog.setGlobalMarkers != null && !dialog.setGlobalMarkers.isEmpty()) {
            PlayerResources2.applyMarkers(dialog.setGlobalMarkers, this.dataSource.getKey());
        }

        // World-view shifts and payment are recorded against the dialog's key, the same key used
        // for global markers; zero amounts still go through the call.
        PlayerResources2.applyWorldViewChanges(dialog.skeptic, dialog.beliver, dialog.humanist, dialog.xenocentric, this.dataSource.getKey());
        PlayerResources2.spendResources(dialog.pay, this.dataSource.getKey());
        // Added on every application, so a revisited node appears more than once; wasShown needs
        // only presence.
        this.shownIds.add(dialog.id);
    }

    public final void reset() {
        this.activeDialogs.clear();
        this.completedIds.clear();
        this.shownIds.clear();
        this.requiredIds.clear();
        this.blockedIds.clear();
        // With current cleared, the next shown node reports first as true.
        this.current = null;
    }
}
