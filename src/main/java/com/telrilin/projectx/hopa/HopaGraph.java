/*
 * Builds a graph of HopaNode wrappers from a list of protocol nodes and tracks which node is to be
 * played. load first wraps each protocol node. It then resolves each node's resource-id references
 * into its NodeInfo link lists, wires child and parent edges in reverse list order, and picks the
 * root. getCurrent and findNext walk from the root to the first unvisited node whose parents are
 * all visited, while nextNode marks nodes visited as it descends. load must run before any walk,
 * since rootNode is set only there.
 */
package com.telrilin.projectx.hopa;

import cm.common.gdx.text.ArrayOps;
import cm.common.gdx.text.TextBuilder;
import cm.common.util.functional.Holder;
import cm.common.util.misc.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HopaGraph implements Holder {

	/**
	 * Despite its name, this maps each wired node to the list of its children; it is written only
	 * during load.
	 */
	private Map<HopaNode, List<HopaNode>> parentsByNode = new HashMap<HopaNode, List<HopaNode>>();
	public List<HopaNode> nodes = new ArrayList<HopaNode>();
	HopaNode rootNode;
	public HopaNode current;

	@Override
	public final void accept(Object key) {
		// The key must be a List of protocol HopaNode objects; a non-List fails at this cast and
		// wrong elements fail while iterating in load.
		load((List<com.telrilin.projectx.protocol.activity.HopaNode>) key);
	}

	@Override
	public final Object getKey() {
		return null;
	}

	public final void load(List<com.telrilin.projectx.protocol.activity.HopaNode> protoNodes) {
		// Both collections are cleared first, so a second load replaces the previous graph instead
		// of adding to it.
		parentsByNode.clear();
		nodes.clear();

		for (com.telrilin.projectx.protocol.activity.HopaNode protoNode : protoNodes) {
			HopaNode node = new HopaNode(protoNode);
			nodes.add(node);
		}
		for (com.telrilin.projectx.protocol.activity.HopaNode protoNode : protoNodes) {
			// The node is looked up again by id; with a duplicate id, every protocol node with
			// that id updates the first wrapper that has it.
			HopaNode node = findById(protoNode.id);
			
			ArrayList<String> showIds = protoNode.show;
			if (!ArrayOps.isEmpty(showIds)) {
				for (String resId : showIds) {
					// Each referenced resId must exist, otherwise findByResId throws an
					// AssertionError and load stops with links only partly set.
					node.info.inputs.add(findByResId(resId).info);
				}
			}
			
			ArrayList<String> hideIds = protoNode.hide;
			if (!ArrayOps.isEmpty(hideIds)) {
				for (String resId : hideIds) {
					node.info.outputs.add(findByResId(resId).info);
				}
			}
			
			ArrayList<String> useItemIds = protoNode.useItems;
			if (!ArrayOps.isEmpty(useItemIds)) {
				for (String resId : useItemIds) {
					node.info.leftLinks.add(findByResId(resId).info);
				}
			}
			
			ArrayList<String> useOnPoiIds = protoNode.useOnPoi;
			
			if (!ArrayOps.isEmpty(useOnPoiIds)) {
				for (String resId : useOnPoiIds) {
					node.info.rightLinks.add(findByResId(resId).info);
				}
			}
			
			ArrayList<String> setTouchableIds = protoNode.setTouchable;
			if (!ArrayOps.isEmpty(setTouchableIds)) {
				for (String resId : setTouchableIds) {
					node.info.linkTargets.add(findByResId(resId).info);
				}
			}
			
			ArrayList<String> putIntoInventoryIds = protoNode.putIntoInventory;
			if (!ArrayOps.isEmpty(putIntoInventoryIds)) {
				for (String resId : putIntoInventoryIds) {
					node.info.extraLinks.add(findByResId(resId).info);
				}
				
			}
			
			String showCloseupResId = protoNode.showCloseup;
			if (!StringUtils.isEmpty((CharSequence) showCloseupResId)) {
				HopaNode closeup = findByResId(showCloseupResId);
				node.info.unlockedBy = closeup.info;
			}
		}
		
		// Children are wired from the last protocol node back to the first, so for a child with
		// several parents the earliest parent in the list is handled last.
		for (int index = protoNodes.size() - 1; index >= 0; index--) {
			com.telrilin.projectx.protocol.activity.HopaNode protoNode = protoNodes.get(index);
			HopaNode node = findById(protoNode.id);
			ensureEntry(node);
			for (String childId : protoNode.childs) {
				HopaNode child = findById(childId);
				node.children.add(child);
				// Each parent wired to this child overwrites hasParent, so the final value comes
				// from the last parent wired; it is true only if that parent is a goal node.
				child.hasParent = node.info.isGoal();
				child.parents.add(node);
				if (!hasEntry(node)) {
					ensureEntry(node);
				}
				if (!hasEntry(child)) {
					ensureEntry(child);
				}
				List<HopaNode> graphEntry = parentsByNode.get(node);
				graphEntry.add(child);
			}
		}
		// A new scene starts at its root (HopaScreen resolves the current node once the save is handed over).
		current = rootNode = findRoot();
	}

	final HopaNode findRoot() {
		for (HopaNode node : nodes) {
			// The root is the first node in list order that is neither goal nor bonus and has no
			// parents.
			if (!node.info.isGoal() && !node.info.isBonus() && node.parents.size == 0) {
				return node;
			}
		}
		// When no root is found, load ends here and current and rootNode keep their previous
		// values.
		throw new AssertionError("!!! Root node not found.");
	}

	/**
	 * The node to play now. Once current is completed (visited) and not final, it moves on to findNext, so
	 * HopaApi.checkCondition, having made the completed node current, goes on with the node after it.
	 */
	public final HopaNode getCurrent() {
		// A final node stays current even after it is visited, so the walk never moves past it.
		if (current != null && current.visited && !current.isFinal()) current = findNext();
		return current;
	}

	/** The first node from the root that is not completed while all its parents are; null when none is left. */
	public final HopaNode findNext() {
		return findNext(rootNode);
	}

	private static HopaNode findNext(HopaNode node) {
		// Example: with root R visited and its child C having parents R and an unvisited D,
		// findNext(C) returns null here, and the search tries R's next child.
		for (HopaNode parent : node.parents) if (!parent.visited) return null;
		// An unvisited node whose parents are all visited is the answer; a visited node is
		// searched depth-first through its children in order.
		if (!node.visited) return node;
		for (HopaNode child : node.children) {
			HopaNode next = findNext(child);
			if (next != null) return next;
		}
		return null;
	}

	/**
	 * Unlike findNext, this walk changes state: every goal-parented node it passes through is
	 * marked visited.
	 */
	public final HopaNode nextNode() {
		return searchNext(rootNode);
	}

	private void ensureEntry(HopaNode hopaNode) {
		if (!hasEntry(hopaNode)) {
			parentsByNode.put(hopaNode, new ArrayList<HopaNode>());
		}
	}

	private boolean hasEntry(HopaNode hopaNode) {
		return parentsByNode.containsKey(hopaNode);
	}

	/**
	 * This is a linear scan; an unknown id throws an AssertionError rather than returning null.
	 */
	final HopaNode findById(String id) {
		for (HopaNode node : nodes) {
			if (node.info.nodeId.equals(id)) {
				return node;
			}
		}
		throw new AssertionError("!!! Hopa node not found. id: " + id);
	}

	/**
	 * Calling resId.equals lets nodes whose resId is null be skipped safely, but a null argument
	 * throws a NullPointerException.
	 */
	private HopaNode findByResId(String resId) {
		for (HopaNode node : nodes) {
			if (resId.equals(node.info.resId)) {
				return node;
			}
		}
		throw new AssertionError(TextBuilder.getInstance().concat3("Node with resId: ", resId, " not found")); 
	}

	private HopaNode searchNext(HopaNode node) {
		// A node without a goal parent is returned as it is, and is not marked visited.
		if (!node.hasParent) {
			return node;
		}
		node.visited = true;
		if (ArrayOps.isArrayEmpty(node.children)) {
			return null;
		}
		// a single child is only entered once all of its parents are visited
		if (node.children.size == 1) {
			boolean allParentsVisited = true;
			// Despite the loop variable's name, these are the parents of the only child.
			for (HopaNode child : node.children.get(0).parents) {
				if (!child.visited)
					allParentsVisited = false;
			}
			if (!allParentsVisited)
				return null;
		}

		// The first child subtree that yields a node wins; subtrees searched earlier stay marked
		// visited even when they yield nothing.
		for (HopaNode child : node.children) {
			node = searchNext(child);
			if (node != null) {
				return node;
			}
		}
		return null;
	}
}
