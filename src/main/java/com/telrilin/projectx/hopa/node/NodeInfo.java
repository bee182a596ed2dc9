/*
 * Copies one protocol HopaNode into a node description, renaming several fields, and offers checks
 * on its type and completion condition. The six link arrays start empty and are filled by
 * HopaGraph.load from the protocol's resource-id lists, with unlockedBy set from showCloseup.
 * Equality and hashing use only nodeId, so any two NodeInfo objects with the same id are
 * interchangeable as map or set keys.
 */
package com.telrilin.projectx.hopa.node;

import com.badlogic.gdx.utils.Array;
import com.telrilin.projectx.hopa.HopaApi;
import com.telrilin.projectx.protocol.activity.ActivityType;
import com.telrilin.projectx.protocol.activity.DialogNode;
import com.telrilin.projectx.protocol.activity.HopaNode;

import java.util.Map;

public final class NodeInfo {

	public final String nodeName;
	public final ActivityType type;
	public HopaApi.CompleteConditionType completeCondition;
	public final String nodeId;

	public final String resId;
	public final boolean isFinal;

	public boolean initiallyOpen;
	public boolean locked;
	public final Array<NodeInfo> inputs;
	public final Array<NodeInfo> leftLinks;
	public final Array<NodeInfo> rightLinks;
	public final Array<NodeInfo> linkTargets;
	public final Array<NodeInfo> outputs;
	public final Array<NodeInfo> extraLinks;
	public final String tags;
	public NodeInfo unlockedBy;

	public final String image;
	public final String text;
	public final DialogNode reward;
	public final Map<String, String> params;
	public boolean hidden;
	public String label;

	public NodeInfo(HopaNode protocol) {
		nodeName = protocol.name;
		nodeId = protocol.id;
		type = protocol.kind;
		resId = protocol.resourceId;
		initiallyOpen = protocol.visible;
		// locked is the inverse of the protocol's untouchable flag, so untouchable false gives
		// locked true.
		locked = !protocol.untouchable;
		completeCondition = HopaApi.CompleteConditionType.fromKey(protocol.completeCondition);
		// isFinal mirrors the protocol's isRoot flag; HopaGraph.getCurrent reads it through
		// HopaNode.isFinal to stop advancing.
		isFinal = protocol.isRoot;
		inputs = new Array<NodeInfo>();
		outputs = new Array<NodeInfo>();
		leftLinks = new Array<NodeInfo>();
		rightLinks = new Array<NodeInfo>();
		linkTargets = new Array<NodeInfo>();
		text = protocol.comment;
		// The protocol's map object itself is kept, so changes made through either reference are
		// seen by both.
		params = protocol.microgameParams;
		image = protocol.microgameId;
		hidden = protocol.inventory;
		extraLinks = new Array<NodeInfo>();
		tags = protocol.soundId;
		label = protocol.showClue;
		reward = protocol.dialogNode;
		// A close-up node always completes by CLOSEUP, whatever key the protocol gave, so
		// locksParent is true for every close-up node.
		if (type == ActivityType.CLOSEUP) {
			completeCondition = HopaApi.CompleteConditionType.CLOSEUP;
		}
		// leftover check, its result is unused
		nodeId.substring(nodeId.lastIndexOf(".") + 1).equals("17155");
	}
	
	@Override
	public String toString() {
		return resId;
	}
	
	@Override
	public int hashCode() {
		// This matches equals because both use nodeId alone; a null nodeId would make it throw.
		return nodeId.hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		// A null or non-NodeInfo argument gives false; a NodeInfo whose nodeId is null makes the
		// comparison throw.
		return o != null && o instanceof NodeInfo ? ((NodeInfo) o).nodeId.equals(nodeId) : false;
	}

	public final boolean isGoal() {
		return type == ActivityType.GOAL;
	}

	public final boolean isBonus() {
		return type == ActivityType.BONUS;
	}

	public final boolean isCloseup() {
		return type == ActivityType.CLOSEUP;
	}

	public final boolean isHint() {
		return type == ActivityType.HINT_PRIMARY || type == ActivityType.HINT_SECONDARY;
	}

	public final boolean isStartNode() {
		return type == ActivityType.START_NODE;
	}

	/** A node completed by a close-up: resolving it makes its parent untouchable, and it opens when it becomes current. */
	public final boolean locksParent() {
		return completeCondition == HopaApi.CompleteConditionType.CLOSEUP;
	}

	/** A node completed by one click, untouchable once done. */
	public final boolean isSingleUse() {
		return completeCondition == HopaApi.CompleteConditionType.CLICKED;
	}

	/** A node that needs inventory items (useItems) used on it. */
	public final boolean usesLinkedItems() {
		return leftLinks.size > 0;
	}

	/** Hint nodes are shown whatever their visibility and are never hinted themselves. */
	public final boolean isAlwaysShown() {
		return isHint();
	}
}
